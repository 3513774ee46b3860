package util;

import app.tv.ui.AppHelper;
import com.tornerix.android.tv.App;

/**
 * The shared helper keeps the progress dialog in primary and the last toast in secondary.
 */
public final class UiUtil {
    /**
     * One instance, created when the class loads and shared by every caller.
     */
    public static final AppHelper helper = new AppHelper();

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
