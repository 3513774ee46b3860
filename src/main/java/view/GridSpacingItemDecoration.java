/*
 * Sets the spacing around each item. A spanCount of -1 lays out one row with half the spacing on
 * each side of neighbours. A positive spanCount spreads the spacing evenly across columns and adds
 * a top gap from the second row on.
 */
package view;

import recycler.ItemDecorator;
import recycler.ItemHolder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.task.DisplayUtil;

public final class GridSpacingItemDecoration extends ItemDecorator {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = DisplayUtil.dp(spacing);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Adapter position of the view, or -1 when it has no owning RecyclerView
        ItemHolder holder = RecyclerView.oOoOo0oOoOo0O0oO(view);
        RecyclerView owner;
        int index;
        if (holder != null && (owner = holder.ownerRecyclerView) != null) {
            index = owner.OoOo0O0oOo0Oo0o0(holder);
        } else {
            index = -1;
        }
        if (index >= 0 && spanCount == -1) {
            outRect.left = (index == 0) ? 0 : spacing / 2;
            // The last item gets no right offset. This line needs the parent to have an adapter.
            outRect.right = (index == parent.getAdapter().oOoOoOoOoOoOoO0o() - 1) ? 0 : spacing / 2;
        } else if (index >= 0 && spanCount > 0) {
            // With spacing 12 and spanCount 3, column 0 gets left 0 and right 8, column 1 gets 4
            // and 4, and column 2 gets 8 and 0. Adjacent gaps therefore always sum to 12.
            int column = index % spanCount;
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (index >= spanCount) outRect.top = spacing;
        } else {
            // Unbound views (index -1), and any spanCount other than -1 or a positive number, get
            // no offsets at all.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
