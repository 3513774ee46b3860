/*
 * Holds a category item binding, giving its root view to the base holder and keeping the binding.
 */
package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

import viewbinding.CategoryItemBinding;

public final class CategoryViewHolder extends BaseViewHolder {
    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
