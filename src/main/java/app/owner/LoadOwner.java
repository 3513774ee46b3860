package app.owner;

/** Owns the tracked items: the type it expects first, its timing and how often it was updated. */
public class LoadOwner {
    public int expectedType;
    /**
     * Final, so the Timing object stays the same and only its offset changes.
     */
    public final Timing timing = new Timing();
    /**
     * Counts update() calls. Nothing here resets it.
     */
    public int updates;

    public void update() {
        // A plain increment, so callers on more than one thread must synchronize themselves.
        updates++;
    }

    public static final class Timing {
        public long offset;
    }
}
