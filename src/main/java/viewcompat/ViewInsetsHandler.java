package viewcompat;

import android.view.View;

/** Applies window insets to a view. */
public interface ViewInsetsHandler {
    /**
     * Returns the insets the caller hands on, changed or as given.
     */
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
