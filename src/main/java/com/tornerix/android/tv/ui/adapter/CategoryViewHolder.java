package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

/**
 * Holder for one category row, keeping its binding for reuse.
 */
public final class CategoryViewHolder extends BaseViewHolder {
    public final viewbinding.CategoryItemBinding binding;

    public CategoryViewHolder(viewbinding.CategoryItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
