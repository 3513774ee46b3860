package app.dialog;

// The selected position of a list.
public final class Selection {
    /**
     * Starts at 0, the first row, until set.
     */
    public int position;
}
