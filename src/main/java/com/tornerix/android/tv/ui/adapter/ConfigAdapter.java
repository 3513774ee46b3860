/*
 * Recycler adapter over a ConfigDialog's list of Config rows. Each row shows the config's name, or
 * its url when the name is empty. Each row also gets two ConfigClickListener instances: code 0 on
 * the text and code 1 on the delete icon.
 */
package com.tornerix.android.tv.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.xm.R;

import databinding.ConfigItemBinding;
import dialog.ConfigDialog;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.List;

/** A config dialog's rows: the name picks the config, the icon deletes it. */
public final class ConfigAdapter extends RecyclerAdapter {
    public final ConfigDialog listener;
    public final List<Config> items;

    public ConfigAdapter(ConfigDialog listener, List<Config> items) {
        this.listener = listener;
        // The list is stored as given, not copied, so the owner's changes appear after refresh().
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ConfigViewHolder(new ConfigItemBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_config, parent, false)));
    }

    @Override
    public void bindViewHolder(RecyclerHolder holder, int position) {
        // The cast holds because createViewHolder only ever makes ConfigViewHolder.
        ConfigItemBinding binding = ((ConfigViewHolder) holder).binding;
        Config config = items.get(position);
        binding.text.setText(TextUtils.isEmpty(config.name) ? config.url : config.name);
        // Listeners are made fresh on each bind, so a recycled row acts on the config it currently
        // shows.
        binding.text.setOnClickListener(new ConfigClickListener(this, config, 0));
        binding.delete.setOnClickListener(new ConfigClickListener(this, config, 1));
    }

    /**
     * Redraws every row. Call it after the items list changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
