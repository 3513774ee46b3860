package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told each time a list scrolls.
 */
public abstract class ScrollCallback {
    /**
     * dx and dy are in pixels; positive values mean right and down.
     */
    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
