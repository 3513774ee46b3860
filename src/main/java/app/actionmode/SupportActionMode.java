package app.actionmode;

import android.view.View;

import app.menu.SupportMenu;

// The app's action mode: its menu, title, subtitle and custom view; finishing tells its callback.
public class SupportActionMode {
    public final SupportMenu menu;
    public final ModeCallback callback;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    public SupportActionMode(SupportMenu menu, ModeCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    public void invalidate() {
        // The callback's result is dropped; every invalidate reruns prepare.
        callback.onActionPrepare(this, menu);
    }

    public void finish() {
        // Only tells the callback; title, subtitle, view and menu stay set.
        callback.onActionDestroy(this);
    }
}
