package app.spider;

import java.io.IOException;

import app.net.HttpClient;

// An image that carries a spider jar, base64 encoded after a "**" mark.
public final class JarImage {
    public static String load(String url) throws IOException {
        // Blocks until the whole body is read, so keep this off the main thread. A failed
        // connection throws IOException.
        return HttpClient.newCall(url).execute().body().string();
    }

    // The base64 jar after the last mark, or "" when there is none.
    public static String extract(String content) {
        // The last mark wins, so a "**" earlier in the content is ignored. Example: "ab**x**QUJD
        // \n" gives "QUJD".
        int mark = content.lastIndexOf("**");
        return mark < 0 ? "" : content.substring(mark + 2).trim();
    }
}
