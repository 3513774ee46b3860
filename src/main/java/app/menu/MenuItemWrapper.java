/*
 * Implements the framework MenuItem by forwarding every call to one SupportMenuItem. Nothing is
 * cached or changed here, so all state lives in the support item. Getters return its values, and
 * setters return its own result rather than a value built here, so a chain of setters continues on
 * whatever that item returns. The context argument is not kept.
 */
package app.menu;

import android.content.Context;

import app.menuitem.SupportMenuItem;

// A framework menu item over a support one.
public final class MenuItemWrapper implements android.view.MenuItem {
    /**
     * The single source of truth for every property; changes made on it directly show through this
     * wrapper.
     */
    public final SupportMenuItem item;

    public MenuItemWrapper(Context context, SupportMenuItem item) {
        this.item = item;
    }

    public boolean isEnabled() { return item.isEnabled(); }
    public int getItemId() { return item.getItemId(); }
    public int getGroupId() { return item.getGroupId(); }
    public int getOrder() { return item.getOrder(); }
    /**
     * Each setter returns the support item's result, so chained calls after it act on that object,
     * not on this wrapper.
     */
    public android.view.MenuItem setTitle(CharSequence a0) { return item.setTitle(a0); }
    public android.view.MenuItem setTitle(int a0) { return item.setTitle(a0); }
    public CharSequence getTitle() { return item.getTitle(); }
    public android.view.MenuItem setTitleCondensed(CharSequence a0) { return item.setTitleCondensed(a0); }
    public CharSequence getTitleCondensed() { return item.getTitleCondensed(); }
    public android.view.MenuItem setIcon(int a0) { return item.setIcon(a0); }
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable a0) { return item.setIcon(a0); }
    public android.graphics.drawable.Drawable getIcon() { return item.getIcon(); }
    public android.view.MenuItem setIntent(android.content.Intent a0) { return item.setIntent(a0); }
    public android.content.Intent getIntent() { return item.getIntent(); }
    /**
     * Sets both shortcuts in one call, while the single-shortcut setters below change one each.
     */
    public android.view.MenuItem setShortcut(char a0, char a1) { return item.setShortcut(a0, a1); }
    public android.view.MenuItem setNumericShortcut(char a0) { return item.setNumericShortcut(a0); }
    public char getNumericShortcut() { return item.getNumericShortcut(); }
    public android.view.MenuItem setAlphabeticShortcut(char a0) { return item.setAlphabeticShortcut(a0); }
    public char getAlphabeticShortcut() { return item.getAlphabeticShortcut(); }
    public android.view.MenuItem setCheckable(boolean a0) { return item.setCheckable(a0); }
    public boolean isCheckable() { return item.isCheckable(); }
    public android.view.MenuItem setChecked(boolean a0) { return item.setChecked(a0); }
    public boolean isChecked() { return item.isChecked(); }
    public android.view.MenuItem setVisible(boolean a0) { return item.setVisible(a0); }
    public boolean isVisible() { return item.isVisible(); }
    public android.view.MenuItem setEnabled(boolean a0) { return item.setEnabled(a0); }
    public boolean hasSubMenu() { return item.hasSubMenu(); }
    /**
     * The submenu comes back exactly as the support item holds it, without a framework wrapper
     * around it.
     */
    public android.view.SubMenu getSubMenu() { return item.getSubMenu(); }
    /**
     * The listener goes to the support item as is, with no adapter, so whatever item that object
     * passes on click is what the listener receives.
     */
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener a0) { return item.setOnMenuItemClickListener(a0); }
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() { return item.getMenuInfo(); }
    /**
     * Returns nothing, whereas the flags variant below returns the support item's result for
     * chaining.
     */
    public void setShowAsAction(int a0) { item.setShowAsAction(a0); }
    public android.view.MenuItem setShowAsActionFlags(int a0) { return item.setShowAsActionFlags(a0); }
    public android.view.MenuItem setActionView(int a0) { return item.setActionView(a0); }
    public android.view.MenuItem setActionView(android.view.View a0) { return item.setActionView(a0); }
    public android.view.View getActionView() { return item.getActionView(); }
    public android.view.MenuItem setActionProvider(android.view.ActionProvider a0) { return item.setActionProvider(a0); }
    public android.view.ActionProvider getActionProvider() { return item.getActionProvider(); }
    /**
     * Expansion state lives in the support item, so these three report and change its state
     * directly.
     */
    public boolean expandActionView() { return item.expandActionView(); }
    public boolean collapseActionView() { return item.collapseActionView(); }
    public boolean isActionViewExpanded() { return item.isActionViewExpanded(); }
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener a0) { return item.setOnActionExpandListener(a0); }
}
