package factory;

import okhttp3.OkHttpClient;

/** Builds the HTTP client the extractor service fetches with. */
public final class HttpFactory {
    /**
     * Each call builds a new client with default settings and its own connection pool.
     */
    public static OkHttpClient create() {
        return new OkHttpClient();
    }
}
