package net;

import java.io.IOException;

import app.util.Urls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain HTTP reads; addresses under the update address go to the "update_url" setting when set. */
public final class Network {
    /**
     * A single client is shared so that its connection pool is reused across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String getString(String url) throws IOException {
        // The response is closed by try-with-resources, which releases the connection even when
        // this throws.
        try (Response response = client.newCall(new Request.Builder().url(Urls.resolve(url)).build()).execute()) {
            // Any non-2xx status throws, and the message holds the url as given, not the resolved
            // one.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return response.body().string();
        }
    }
}
