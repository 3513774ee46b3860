package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

/**
 * Holder for one site row, keeping its list item binding for reuse.
 */
public final class SiteViewHolder extends BaseViewHolder {
    public final viewbinding.ListItemBinding binding;

    public SiteViewHolder(viewbinding.ListItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
