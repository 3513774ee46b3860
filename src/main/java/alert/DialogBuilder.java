/*
 * Gathers a dialog's settings into a Params object through chained setters, then create() builds a
 * ButtonDialog from whatever was set. Each setter returns the builder so calls chain, and create()
 * works after any subset of them.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import dialog.ButtonDialog;

/**
 * Collects a dialog's title, view and buttons in params and makes the dialog from them.
 */
public class DialogBuilder {
    public final Params params;

    public static final class Params {
        public final Context context;
        public CharSequence title;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public boolean negative;
        /**
         * Defaults to true, so a dialog stays cancelable unless a caller clears the flag; create()
         * applies it every time.
         */
        public boolean cancelable = true;

        Params(Context context) {
            this.context = context;
        }
    }

    public DialogBuilder(Context context) {
        params = new Params(context);
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    /**
     * The text resource is resolved right away through the context, so textId must name a valid
     * string resource.
     */
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    /** Adds a cancel button; a null listener just closes the dialog. */
    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negative = true;
        params.negativeListener = listener;
        return this;
    }

    public ButtonDialog create() {
        ButtonDialog dialog = new ButtonDialog(params.context);
        dialog.setTitle(params.title);
        // Only the view and the two buttons are optional; the title is set even when it is null.
        if (params.view != null) dialog.setView(params.view);
        if (params.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        // The label is the platform cancel string, not caller text, and the flag alone decides
        // whether the button is added.
        if (params.negative) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.context.getText(android.R.string.cancel), params.negativeListener);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
