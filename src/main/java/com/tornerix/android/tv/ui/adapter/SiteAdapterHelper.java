/*
 * Shows the configured sites as text rows by name, using TextAdapter's binding. notifyChanged
 * hands this adapter again to the recycler reached through the renderer's secondary holder, so the
 * list is laid out anew.
 */
package com.tornerix.android.tv.ui.adapter;

import java.util.List;

import com.tornerix.android.tv.bean.Site;

import app.binding.SelectionHolder;
import app.config.ConfigStore;
import app.dlna.DlnaRenderer;

// The sites of the site dialog; items are the sites the keyword leaves.
public final class SiteAdapterHelper extends TextAdapter<Site> {
    private final DlnaRenderer dialog;
    public final List<Site> sites;

    public SiteAdapterHelper(DlnaRenderer dialog) {
        this.dialog = dialog;
        // items and sites get the same list object from getSites, so a change made through either
        // one is what the adapter shows.
        items = sites = ConfigStore.site.getSites();
    }

    @Override
    protected String name(Site item) {
        return item.getName();
    }

    public void notifyChanged() {
        ((androidx.recyclerview.widget.RecyclerView) ((SelectionHolder) dialog.secondary).recycler).setAdapter(this);
    }
}
