package menu;

/**
 * Told when a menu closes or a sub menu opens.
 */
public interface MenuCallback {
    void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    /**
     * The boolean result is chosen by the implementation.
     */
    boolean onOpenSubMenu(MenuBuilder menuBuilder);
}
