package recycler;

import android.view.ViewGroup;

/**
 * Creates and binds the holders of a list.
 */
public abstract class RecyclerAdapter {
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    // Rebinds every row of the list.
    public final void notifyDataSetChanged() {
        // Setting the same adapter again makes the list drop its views and rebind every row.
        // Before a list is set, this does nothing.
        if (recyclerView != null) recyclerView.setAdapter(this);
    }

    public long getItemId(int position) {
        // -1 is RecyclerView.NO_ID, meaning the items have no stable ids.
        return -1;
    }

    public int getViewType() {
        // 0 for every item means all rows share one view type.
        return 0;
    }

    public abstract int getItemCount();

    public abstract void bindViewHolder(RecyclerHolder holder, int position);

    public abstract RecyclerHolder createViewHolder(ViewGroup parent, int viewType);

    // The item count as the list reads it.
    public final int oOoOoOoOoOoOoO0o() {
        return getItemCount();
    }
}
