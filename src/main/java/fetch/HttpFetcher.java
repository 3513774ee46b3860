package fetch;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import request.FetchRequest;
import result.FetchResult;

/** Fetches over HTTP: a GET, or a JSON POST when the request has a body; the answer's text or the error. */
public class HttpFetcher implements Fetcher {
    private final OkHttpClient client;

    public HttpFetcher(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public FetchResult fetch(FetchRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        // A non-null body turns the GET into a POST whose body is sent as JSON.
        if (request.body != null) builder.post(RequestBody.create(MediaType.parse("application/json"), request.body));
        try (Response response = client.newCall(builder.build()).execute()) {
            // A non-success status becomes an IOException naming the code, so callers handle it
            // like a network failure.
            if (!response.isSuccessful()) return new FetchResult(null, new IOException("HTTP " + response.code()), 0);
            // Reads the whole body as a string before try-with-resources closes the response.
            return new FetchResult(response.body().string(), null, 0);
        } catch (IOException e) {
            return new FetchResult(null, e, 0);
        }
    }
}
