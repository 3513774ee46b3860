package util;

import android.os.Build;

public final class MediaUtil {
    /** The SDK level the media code runs against. */
    public static int SDK_INT = Build.VERSION.SDK_INT;

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
