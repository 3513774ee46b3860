/*
 * Handles clicks in an update dialog, with the branch fixed by the action code given at
 * construction. Action 0 starts downloading the update package into a local file. Any other action
 * stores false under "update" and dismisses the dialog held by the updater.
 */
package app.settings;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.View;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.github.catvod.utils.Utils;

import java.io.File;

import app.tv.ui.UpdateDialog;
import app.util.Urls;

public final class UpdateClickListener implements View.OnClickListener {
    public final int action;
    public final oOoOoO0Oo0oO0o0O_2 updater;

    public UpdateClickListener(oOoOoO0Oo0oO0o0O_2 updater, int action) {
        this.action = action;
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The updater's flag picks the channel path: "dev" when set, "release" otherwise.
                String url = Urls.join("https://baidu.com/", "apk/".concat(updater.oOoO0OoO0oOo0oOo ? "dev" : "release"), "/mobile-python-arm64_v8a.apk");
                File file = Utils.getFile("update.apk");
                OoOo0oOoO0Oo0Oo0_2 downloadTask = new OoOo0oOoO0Oo0Oo0_2(url, file, updater);
                downloadTask.OoO0oOoO0OoOoOoO();
                // Disabling the view stops further clicks from starting another download.
                view.setEnabled(false);
                return;
            default:
                updater.getClass();
                Utils.put(Boolean.FALSE, "update");
                ((UpdateDialog) updater.oOoOoOo0oO0oO0o0).dismiss();
                return;
        }
    }
}
