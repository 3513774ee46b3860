package setting;

import misc.Refresher;

/** Told when settings finish loading; kind 1 refreshes the page. */
public class SettingCallback {
    public final Object page;
    public final int kind;

    public SettingCallback(Object page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    /**
     * Refreshes whatever the kind is. The page must be a Refresher, or the cast throws.
     */
    public void success() {
        ((Refresher) page).refresh();
    }
}
