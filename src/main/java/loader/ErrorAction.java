package loader;

/** What a loader does after a load error. */
public final class ErrorAction {
    public final boolean retry;

    /**
     * True means the load is tried again.
     */
    public ErrorAction(boolean retry) {
        this.retry = retry;
    }
}
