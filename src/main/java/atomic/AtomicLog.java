/*
 * Writes a warning to the Android log under the given tag.
 */
package atomic;

import android.util.Log;

public final class AtomicLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
