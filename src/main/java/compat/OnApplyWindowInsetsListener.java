/*
 * Receives a view's insets in wrapped form and returns the insets to pass on.
 */
package compat;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
