/*
 * Refreshes the app's current activity only when it implements Refresher; otherwise nothing
 * happens.
 */
package app.tv.ui;

import com.tornerix.android.tv.App;

import misc.Refresher;

// Redraws the screen in front.
public final class UiRefresher {
    public static void refresh() {
        if (App.instance.activity instanceof Refresher) ((Refresher) App.instance.activity).refresh();
    }
}
