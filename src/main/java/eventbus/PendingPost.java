package eventbus;

/** A queued post; next links it to the one after it. */
public final class PendingPost {
    /**
     * Null when no post follows this one.
     */
    public PendingPost next;
}
