package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

/**
 * Holder for one header row, keeping its binding for reuse.
 */
public final class HeaderViewHolder extends BaseViewHolder {
    public final viewbinding.HeaderItemBinding binding;

    public HeaderViewHolder(viewbinding.HeaderItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
