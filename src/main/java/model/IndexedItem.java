package model;

/**
 * An item that knows its place in its list.
 */
public class IndexedItem {
    /**
     * The index is fixed at construction, so an item that moves needs a new object.
     */
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
