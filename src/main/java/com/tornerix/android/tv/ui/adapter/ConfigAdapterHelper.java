/*
 * A text adapter over the lives from ConfigStore.live, with each row named by Live.getName().
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Live;

import app.config.ConfigStore;
import app.dlna.DlnaRenderer;

// The lives of the live dialog.
public final class ConfigAdapterHelper extends TextAdapter<Live> {
    public ConfigAdapterHelper(DlnaRenderer dialog) {
        items = ConfigStore.live.getLives();
    }

    @Override
    protected String name(Live item) {
        return item.getName();
    }
}
