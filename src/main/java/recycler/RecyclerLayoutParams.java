package recycler;

import android.view.ViewGroup;

/**
 * Layout params of a list item.
 */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public RecyclerLayoutParams(int width, int height) {
        // width and height may be pixel sizes, MATCH_PARENT or WRAP_CONTENT.
        super(width, height);
    }
}
