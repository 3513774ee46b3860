package dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.tv.ui.UpdateDialog;

/**
 * The dialog DialogBuilder makes: a title, a view and up to two buttons found by getButton(-1/-2).
 */
public class ButtonDialog extends AlertDialog implements UpdateDialog {
    public ButtonDialog(Context context) {
        super(context);
    }
}
