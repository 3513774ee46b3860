package overlay;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context wrapped with a theme, remembering which one. */
public class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        // The same id given to the wrapper is kept in themeResId.
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
