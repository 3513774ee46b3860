package upstream;

/**
 * The fallback type to use and how long the failing one stays excluded.
 */
public class FallbackSelection {
    public final int type;
    /**
     * How long the failing type stays excluded, in milliseconds.
     */
    public final long exclusionDurationMs;

    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
