/*
 * Asks the view to request a new dispatch of window insets.
 */
package compat;

import android.view.View;

public final class ViewCompatApi20 {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
