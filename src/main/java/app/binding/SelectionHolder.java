package app.binding;

import android.view.View;

// The site dialog's layout: root, keyword input, list, search button and search row.
public final class SelectionHolder {
    public final View root;
    public final View input;
    public final View recycler;
    public final View button;
    public final View layout;

    /**
     * Views are stored as given: root, input, list, button, row.
     */
    public SelectionHolder(View root, View input, View recycler, View button, View layout, int kind) {
        this.root = root;
        this.input = input;
        this.recycler = recycler;
        this.button = button;
        this.layout = layout;
    }
}
