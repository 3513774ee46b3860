package fetch;

/** A request whose result list goes to its callback. */
public class FetchRequest {
    /**
     * Starts as an empty ArrayList, so it is not null.
     */
    public Object result = new java.util.ArrayList<>();
    public Object callback;
}
