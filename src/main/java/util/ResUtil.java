/*
 * Looks up and formats a string resource with its arguments through the application context.
 */
package util;

import com.tornerix.android.tv.App;

/**
 * Reads the app's resources.
 */
public final class ResUtil {
    public static String getString(int resId, Object... args) {
        return App.appContext.getString(resId, args);
    }
}
