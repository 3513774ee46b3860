/*
 * Holds a list item binding, passing its root view to the base holder and keeping the binding.
 */
package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

import viewbinding.ListItemBinding;

public final class SiteViewHolder extends BaseViewHolder {
    public final ListItemBinding binding;

    public SiteViewHolder(ListItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
