/*
 * Asks the dialog to filter again after every text change. The before and during hooks do nothing.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.dlna.DlnaRenderer;

// Filters the site dialog as the keyword changes.
public final class TextWatcherImpl implements TextWatcher {
    private final DlnaRenderer dialog;

    public TextWatcherImpl(int kind, DlnaRenderer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires once per edit of the Editable, deletions included, after the text has changed.
        dialog.onSearchChanged();
    }
}
