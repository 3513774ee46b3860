/*
 * Implements the framework Menu by forwarding every call to one SupportMenu, keeping no state of
 * its own. Items and submenus the support menu creates or finds come back as it returns them, not
 * wrapped here. The context argument is not kept.
 */
package app.menu;

import android.content.Context;

// A framework menu over a support one.
public final class MenuWrapper implements android.view.Menu {
    public final SupportMenu menu;

    public MenuWrapper(Context context, SupportMenu menu) {
        this.menu = menu;
    }

    /**
     * The returned item comes from the support menu, so setters on it change that menu's item
     * directly.
     */
    public android.view.MenuItem add(int a0, int a1, int a2, int a3) { return menu.add(a0, a1, a2, a3); }
    public android.view.MenuItem add(int a0, int a1, int a2, CharSequence a3) { return menu.add(a0, a1, a2, a3); }
    public android.view.MenuItem add(int a0) { return menu.add(a0); }
    public android.view.MenuItem add(CharSequence a0) { return menu.add(a0); }
    /**
     * Clears the support menu itself, so every other holder of it sees the change.
     */
    public void clear() { menu.clear(); }
    public int size() { return menu.size(); }
    public void close() { menu.close(); }
    public android.view.MenuItem getItem(int a0) { return menu.getItem(a0); }
    public android.view.SubMenu addSubMenu(CharSequence a0) { return menu.addSubMenu(a0); }
    public android.view.SubMenu addSubMenu(int a0, int a1, int a2, int a3) { return menu.addSubMenu(a0, a1, a2, a3); }
    public android.view.SubMenu addSubMenu(int a0, int a1, int a2, CharSequence a3) { return menu.addSubMenu(a0, a1, a2, a3); }
    public android.view.SubMenu addSubMenu(int a0) { return menu.addSubMenu(a0); }
    /**
     * The output array is handed over as is, so the support menu fills the caller's array
     * directly.
     */
    public int addIntentOptions(int a0, int a1, int a2, android.content.ComponentName a3, android.content.Intent[] a4, android.content.Intent a5, int a6, android.view.MenuItem[] a7) { return menu.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7); }
    public void removeItem(int a0) { menu.removeItem(a0); }
    public void removeGroup(int a0) { menu.removeGroup(a0); }
    public void setGroupCheckable(int a0, boolean a1, boolean a2) { menu.setGroupCheckable(a0, a1, a2); }
    public void setGroupVisible(int a0, boolean a1) { menu.setGroupVisible(a0, a1); }
    public void setGroupEnabled(int a0, boolean a1) { menu.setGroupEnabled(a0, a1); }
    public boolean hasVisibleItems() { return menu.hasVisibleItems(); }
    /**
     * Returns the support menu's item, or whatever it returns for an unknown id, unchanged.
     */
    public android.view.MenuItem findItem(int a0) { return menu.findItem(a0); }
    public boolean performShortcut(int a0, android.view.KeyEvent a1, int a2) { return menu.performShortcut(a0, a1, a2); }
    public boolean isShortcutKey(int a0, android.view.KeyEvent a1) { return menu.isShortcutKey(a0, a1); }
    public boolean performIdentifierAction(int a0, int a1) { return menu.performIdentifierAction(a0, a1); }
    public void setQwertyMode(boolean a0) { menu.setQwertyMode(a0); }
}
