/*
 * Holds a header item binding, giving its root view to the base holder and keeping the binding.
 */
package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

import viewbinding.HeaderItemBinding;

public final class HeaderViewHolder extends BaseViewHolder {
    public final HeaderItemBinding binding;

    public HeaderViewHolder(HeaderItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
