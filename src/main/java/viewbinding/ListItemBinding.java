package viewbinding;

import android.view.View;

/**
 * A row layout's views, starting at its root.
 */
public final class ListItemBinding {
    public final View root;

    /**
     * The root is kept exactly as given; other views are found under it.
     */
    public ListItemBinding(View root) {
        this.root = root;
    }
}
