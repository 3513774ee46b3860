/*
 * Base for adapters whose rows are bare TextViews: subclasses supply only name(), while the item
 * count and binding read the items list, which subclasses may replace.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

// A list of items shown by name, one text row each.
public abstract class TextAdapter<T> extends RecyclerAdapter {
    /**
     * Starts empty, so an adapter shows no rows until a subclass assigns a list; bound positions
     * index straight into it.
     */
    public List<T> items = new ArrayList<>();

    protected abstract String name(T item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindViewHolder(RecyclerHolder holder, int position) {
        ((TextView) holder.itemView).setText(name(items.get(position)));
    }

    @Override
    public RecyclerHolder createViewHolder(ViewGroup parent, int viewType) {
        // Each row is a plain TextView, which bindViewHolder relies on when it casts itemView.
        return new RecyclerHolder(new TextView(parent.getContext()));
    }
}
