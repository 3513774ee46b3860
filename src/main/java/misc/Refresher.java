package misc;

/** Something that redraws what it shows. */
public interface Refresher {
    /**
     * It takes no arguments, so the implementer redraws from its own state.
     */
    void refresh();
}
