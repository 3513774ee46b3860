package result;

/** What a fetch or extraction gave: its data, or the error that stopped it; kind tells the data's sort. */
public class FetchResult {
    private final Object data;
    private final Exception error;
    public final int kind;

    /**
     * Success depends only on error being null; the data may be null even on success.
     */
    public FetchResult(Object data, Exception error, int kind) {
        this.data = data;
        this.error = error;
        this.kind = kind;
    }

    public boolean isSuccess() {
        // kind is kept whether or not the fetch succeeded.
        return error == null;
    }

    public Exception getError() {
        return error;
    }

    public Object getData() {
        return data;
    }
}
