package request;

/** An address to fetch and, for a POST, its JSON body (null for a GET). */
public class FetchRequest {
    public final String url;
    public final String body;

    /**
     * A null body marks the request as a GET.
     */
    public FetchRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
