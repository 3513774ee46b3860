package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives each item of a list the offsets around it.
 */
public abstract class ItemDecorator {
    /**
     * Implementations write the item's offsets into outRect.
     */
    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
}
