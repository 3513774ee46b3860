package scroll;

/** The pending alpha update of a fast scroller. */
public class AlphaRunnable {
    /**
     * The scroller whose thumb this pending update applies to.
     */
    public final FastScrollHelper scroller;

    public AlphaRunnable(FastScrollHelper scroller) {
        this.scroller = scroller;
    }
}
