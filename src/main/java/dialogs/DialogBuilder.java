package dialogs;

import android.content.Context;

/** The dialog builder under the name the helpers use. */
public class DialogBuilder extends alert.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
