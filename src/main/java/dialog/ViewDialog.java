package dialog;

import android.view.View;

import base.BaseDialog;

import com.tornerix.android.tv.App;

/** A dialog over the activity in front that shows one view. */
public class ViewDialog {
    public final BaseDialog dialog;

    public ViewDialog(View view) {
        // Needs an activity in front: App.instance.activity must not be null here.
        dialog = new BaseDialog(App.instance.activity);
        dialog.setContentView(view);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
