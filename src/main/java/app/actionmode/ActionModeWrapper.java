/*
 * Adapts a SupportActionMode to the framework ActionMode API. Setters and getters read and write
 * the wrapped mode's fields, and invalidate and finish pass through to it. Resource ids are
 * resolved through the stored context.
 */
package app.actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.menu.MenuWrapper;

// A framework action mode over a support one.
public final class ActionModeWrapper extends ActionMode {
    private final Context context;
    public final SupportActionMode wrapped;

    public ActionModeWrapper(Context context, SupportActionMode wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    public void setTitle(CharSequence title) { wrapped.title = title; }
    public void setTitle(int resId) { wrapped.title = context.getText(resId); }
    public void setSubtitle(CharSequence subtitle) { wrapped.subtitle = subtitle; }
    public void setSubtitle(int resId) { wrapped.subtitle = context.getText(resId); }
    public void setCustomView(View view) { wrapped.customView = view; }
    public void invalidate() { wrapped.invalidate(); }
    public void finish() { wrapped.finish(); }
    /**
     * Builds a new MenuWrapper around the wrapped menu on each call, so callers do not get the
     * same Menu object twice.
     */
    public Menu getMenu() { return new MenuWrapper(context, wrapped.menu); }
    public CharSequence getTitle() { return wrapped.title; }
    public CharSequence getSubtitle() { return wrapped.subtitle; }
    public View getCustomView() { return wrapped.customView; }
    /**
     * Returns a fresh inflater each time, tied to the wrapper's context.
     */
    public MenuInflater getMenuInflater() { return new MenuInflater(context); }
}
