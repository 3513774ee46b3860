/*
 * Callbacks that a SupportActionMode drives: invalidate calls onActionPrepare and finish calls
 * onActionDestroy; creation gets a SupportMenu and item clicks a MenuItem.
 */
package app.actionmode;

import android.view.Menu;
import android.view.MenuItem;

import app.menu.SupportMenu;

// The callback of a support action mode.
public interface ModeCallback {
    boolean onActionCreate(SupportActionMode mode, SupportMenu menu);

    boolean onActionPrepare(SupportActionMode mode, Menu menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onActionDestroy(SupportActionMode mode);
}
