package stats;

/** Play time since the last report, in ms. */
public class PlayTimer {
    public final Reporter reporter = new Reporter();
    /**
     * Starts at zero. A long, so long play sessions do not overflow it.
     */
    public long elapsed;
}
