package app.popup;

import android.widget.AutoCompleteTextView;

// A dropdown field that is selected while its popup shows.
public final class PopupHolder {
    public final AutoCompleteTextView popup;
    public boolean wasShowing;

    public PopupHolder(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    /**
     * Selection changes only when the new state differs from wasShowing. wasShowing is not updated
     * here.
     */
    public void onPopupChanged(boolean showing) {
        if (showing != wasShowing) popup.setSelected(showing);
    }
}
