// Stand-in for androidx.recyclerview's RecyclerView (outside code): the list widget, with only the
// members this project calls. It creates and binds one holder per item when the adapter is set.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemHolder;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import recycler.ScrollCallback;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    private final List<ItemHolder> holders = new ArrayList<>();
    private final List<ScrollCallback> scrollCallbacks = new ArrayList<>();
    private RecyclerAdapter adapter;
    private int scrollState;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        removeAllViews();
        holders.clear();
        for (int i = 0; adapter != null && i < adapter.oOoOoOoOoOoOoO0o(); i++) {
            RecyclerHolder holder = adapter.createViewHolder(this, adapter.getViewType());
            holder.ownerRecyclerView = this;
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    // The holder of a child view, or null when the view is not an item of a list.
    public static ItemHolder oOoOo0oOoOo0O0oO(View child) {
        ViewParent parent = child.getParent();
        if (!(parent instanceof RecyclerView)) return null;
        for (ItemHolder holder : ((RecyclerView) parent).holders) if (holder.itemView == child) return holder;
        return null;
    }

    // The adapter position of a holder, or -1.
    public int OoOo0O0oOo0Oo0o0(ItemHolder holder) {
        return holders.indexOf(holder);
    }

    public void addOnScrollListener(ScrollCallback callback) {
        scrollCallbacks.add(callback);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        for (ScrollCallback callback : scrollCallbacks) callback.onScrolled(this, x, y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
