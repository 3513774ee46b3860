/*
 * Sends requests through one shared OkHttp client; newCall builds a GET request for the URL and
 * returns the call unstarted.
 */
package app.net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// The app's HTTP client.
public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
