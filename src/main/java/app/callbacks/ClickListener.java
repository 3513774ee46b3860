package app.callbacks;

import android.view.View;

import app.dlna.DlnaRenderer;

// The site dialog's search button: filters by the keyword.
public final class ClickListener implements View.OnClickListener {
    private final DlnaRenderer dialog;

    public ClickListener(int kind, DlnaRenderer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each click reruns the filter with whatever keyword is current.
        dialog.onSearchChanged();
    }
}
