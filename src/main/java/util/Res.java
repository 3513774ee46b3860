/*
 * Formats a string resource with arguments through the application context.
 */
package util;

import com.tornerix.android.tv.App;

/** The app's resources. */
public final class Res {
    public static String getString(int resId, Object... args) {
        return App.appContext.getString(resId, args);
    }
}
