package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog DialogBuilder makes: a title, a view and up to two buttons found by getButton(-1/-2).
 */
public class ButtonDialog extends AlertDialog implements app.tv.ui.AlertDialog {
    public ButtonDialog(Context context) {
        // Uses the context's default dialog theme.
        super(context);
    }
}
