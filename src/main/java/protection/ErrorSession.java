package protection;

/** A session that has already failed with the given error. */
public class ErrorSession implements ProtectionSession {
    private final SessionException error;

    public ErrorSession(SessionException error) {
        this.error = error;
    }

    @Override
    public int getState() {
        // The state is always STATE_ERROR, and getError always returns the error given at
        // construction.
        return STATE_ERROR;
    }

    @Override
    public SessionException getError() {
        return error;
    }
}
