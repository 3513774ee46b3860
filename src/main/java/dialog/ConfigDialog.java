/*
 * Builds a dialog whose content is a RecyclerView listing Config.getAll(type). The adapter
 * receives this dialog so that a picked row can reach the callback, and show displays the dialog.
 */
package dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;
import callback.ConfigCallback;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.ui.adapter.ConfigAdapter;

/** Lists the stored configs of a type; a picked one goes to the callback. */
public final class ConfigDialog {
    public final ConfigCallback callback;
    public final ConfigAdapter adapter;
    public final BaseDialog alert;

    public ConfigDialog(Context context, ConfigCallback callback, int type) {
        this.callback = callback;
        // The configs are read once, here; configs stored after construction do not appear until a
        // new dialog is built.
        this.adapter = new ConfigAdapter(this, Config.getAll(type));
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        this.alert = new BaseDialog(context);
        alert.setContentView(list);
    }

    public void show() {
        alert.show();
    }
}
