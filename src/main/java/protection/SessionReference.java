package protection;

/** A reference to a session acquired ahead of use; released when no longer needed. */
public interface SessionReference {
    /**
     * Release does nothing, so this reference may be released any number of times.
     */
    SessionReference EMPTY = () -> {
    };

    void release();
}
