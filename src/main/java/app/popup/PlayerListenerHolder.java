package app.popup;

import android.widget.PopupWindow;

// A player popup, dismissed when its listener says so.
public final class PlayerListenerHolder {
    public final PopupWindow popup;

    public PlayerListenerHolder(PopupWindow popup) {
        this.popup = popup;
    }

    /**
     * immediate is ignored. The popup is dismissed either way.
     */
    public void onDismiss(boolean immediate) {
        popup.dismiss();
    }
}
