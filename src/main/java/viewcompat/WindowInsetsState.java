/*
 * Wraps a view's platform WindowInsets in a final field so insets handlers can pass it along.
 */
package viewcompat;

import android.view.WindowInsets;

/** A view's window insets. */
public class WindowInsetsState {
    public final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }
}
