/*
 * Writes info and warning lines to the Android log under the tag given at construction.
 */
package app.log;

import android.util.Log;

// Logs under one tag.
public final class TagLogger {
    private final String tag;

    public TagLogger(String tag, int level, boolean enabled) {
        this.tag = tag;
    }

    /**
     * A null logger throws NullPointerException, because the tag is read from it.
     */
    public static void info(TagLogger logger, String message) {
        Log.i(logger.tag, message);
    }

    public static void warn(TagLogger logger, String message) {
        Log.w(logger.tag, message);
    }
}
