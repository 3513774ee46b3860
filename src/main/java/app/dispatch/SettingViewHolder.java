/*
 * Looks up a settings row's three child views once, at construction, so binding reuses the stored
 * references.
 */
package app.dispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerix.android.xm.R;

import recycler.RecyclerHolder;

/**
 * One row of the player settings list: main text, subtitle and icon.
 */
public final class SettingViewHolder extends RecyclerHolder {
    public final TextView mainText;
    public final TextView subText;
    public final ImageView icon;

    public SettingViewHolder(ControlView controlView, View view) {
        super(view);
        // findViewById returns null when the row layout lacks the id, so any of these three fields
        // can be null.
        mainText = view.findViewById(R.id.exo_main_text);
        subText = view.findViewById(R.id.exo_sub_text);
        icon = view.findViewById(R.id.exo_icon);
    }
}
