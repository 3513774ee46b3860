package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import menu.MenuBuilder;

public interface ActionModeCallback {
    boolean onActionModeCreated(ActionMode mode, MenuBuilder menu);

    boolean onCreateMenu(ActionMode mode, Menu menu);

    boolean onMenuItemSelected(ActionMode mode, MenuItem item);

    void onMenuPrepared(ActionMode mode);
}
