/*
 * Handles a click on one config row, working through the dialog that owns the adapter. In mode 0
 * it passes the config to the dialog's callback and closes the dialog. In any other mode it
 * deletes the config, removes it from the adapter's list and refreshes the list, and it closes the
 * dialog once no configs remain.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.View;

import com.tornerix.android.tv.bean.Config;

import dialog.ConfigDialog;

public final class ConfigClickListener implements View.OnClickListener {
    public final ConfigAdapter adapter;
    public final Config config;
    public final int mode;

    public ConfigClickListener(ConfigAdapter adapter, Config config, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.config = config;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode 0 selects the config, any other mode deletes it
        switch (this.mode) {
            case 0:
                ConfigDialog configDialog = this.adapter.listener;
                configDialog.callback.setConfig(this.config);
                configDialog.alert.dismiss();
                return;
            default:
                ConfigDialog ownerDialog = this.adapter.listener;
                ConfigAdapter configAdapter = ownerDialog.adapter;
                configAdapter.getClass();
                Config config = this.config;
                config.delete();
                configAdapter.items.remove(config);
                configAdapter.refresh();
                // Once the last config is removed the dialog has nothing left to show, so it is
                // closed.
                if (configAdapter.items.size() == 0) {
                    ownerDialog.alert.dismiss();
                    return;
                }
                return;
        }
    }
}
