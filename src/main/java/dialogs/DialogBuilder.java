package dialogs;

import android.content.Context;
import android.view.View;

import app.tv.ui.AlertDialog;

public class DialogBuilder {
    private final Context context;
    private View view;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        dialog.setView(view);
        return dialog;
    }
}
