package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.History;

import app.dlna.DlnaRenderer;

// The entries of the history dialog: the stored histories, newest first.
public final class DialogAdapter extends TextAdapter<History> {
    public DialogAdapter(int kind, DlnaRenderer dialog) {
        // Loaded once when made, newest first; histories stored later don't show.
        items = History.getAll();
    }

    @Override
    protected String name(History item) {
        return item.name;
    }
}
