/*
 * A Dialog subclass with just the context constructor.
 */
package base;

import android.app.Dialog;
import android.content.Context;

/** The app's dialogs. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
