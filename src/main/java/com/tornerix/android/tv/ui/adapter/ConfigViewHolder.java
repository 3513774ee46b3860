/*
 * Holds a config item binding, casting its root to RelativeLayout for the base holder and keeping
 * the binding.
 */
package com.tornerix.android.tv.ui.adapter;

import recycler.BaseViewHolder;

import android.widget.RelativeLayout;

import databinding.ConfigItemBinding;

public final class ConfigViewHolder extends BaseViewHolder {
    public final ConfigItemBinding binding;

    public ConfigViewHolder(ConfigItemBinding itemBinding) {
        super((RelativeLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
