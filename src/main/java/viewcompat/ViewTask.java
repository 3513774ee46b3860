package viewcompat;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Work posted to a view; kind 0 shows the soft keyboard for it. */
public class ViewTask implements Runnable {
    private final View view;
    private final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 does nothing; showSoftInput generally needs the view to hold
        // focus.
        if (kind == 0) ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
