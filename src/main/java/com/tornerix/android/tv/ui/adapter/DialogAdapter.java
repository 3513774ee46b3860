package com.tornerix.android.tv.ui.adapter;

import app.dlna.DlnaRenderer;

// The entries of the history dialog.
public final class DialogAdapter extends TextAdapter<String> {
    public DialogAdapter(int kind, DlnaRenderer dialog) {
    }

    @Override
    protected String name(String item) {
        return item;
    }
}
