/*
 * On any editor action, it asks the dialog to filter again, ignoring the action id and key event.
 * Returning true marks the action handled.
 */
package app.input;

import android.view.KeyEvent;
import android.widget.TextView;

import app.dlna.DlnaRenderer;

// The keyword's editor action: filters by the keyword.
public final class EditorListener implements TextView.OnEditorActionListener {
    private final DlnaRenderer dialog;

    public EditorListener(int kind, DlnaRenderer dialog) {
        this.dialog = dialog;
    }

    /**
     * Also fires for key-event-driven actions, where event is non-null, with the same result.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        dialog.onSearchChanged();
        return true;
    }
}
