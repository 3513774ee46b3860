/*
 * Declares callbacks for creating an action mode with a MenuBuilder, preparing it with a Menu,
 * handling item clicks, and destroying it.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionMode mode, MenuBuilder menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);
}
