/*
 * Converts dp to pixels and tells whether the device runs in TV mode.
 */
package app.task;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class DisplayUtil {
    /**
     * Uses the system display density and rounds to nearest; 10 dp at density 1.5 gives 15 px.
     */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isTv(Context context) {
        // Only the UI mode type bits are compared, so night mode bits do not matter.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
