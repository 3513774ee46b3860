package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

/**
 * Holder for one history row, keeping its list item binding for reuse.
 */
public final class HistoryViewHolder extends BaseViewHolder {
    public final viewbinding.ListItemBinding binding;

    public HistoryViewHolder(viewbinding.ListItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
