package app.item;

/** An item being loaded: its type, time, delay, and the span of places it covers from its anchor. */
public class LoadItem {
    public int type;
    public long time;
    public long delay;
    public final Anchor anchor = new Anchor();
    /**
     * Starts empty rather than null, so its length can be read before it is set.
     */
    public Object[] span = new Object[0];

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public static final class Anchor {
        public int index;
    }
}
