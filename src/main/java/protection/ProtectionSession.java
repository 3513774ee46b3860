package protection;

/** A session that opens protected content. */
public interface ProtectionSession {
    /**
     * Implementations compare their state against this value, 1.
     */
    int STATE_ERROR = 1;

    int getState();

    SessionException getError();
}
