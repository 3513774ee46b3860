package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.p2p.R;

import overlay.ThemeOverlayContext;

/**
 * Utility methods for wrapping a context with a theme taken from a style attribute.
 */
public abstract class ThemeUtils {

    /**
     * Returns inputContext unchanged when searchViewStyle resolves to no theme, or when it is
     * already a ThemeOverlayContext for that same theme; otherwise returns a new overlay.
     */
    public static Context wrapContextWithStyle(
            final Context inputContext, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // Obtain the SearchView-specific theme defined by the 'searchViewStyle' attribute.
        final TypedArray styleAttributes = inputContext.obtainStyledAttributes(attrs, SEARCH_VIEW_ATTRS, defStyleAttr, defStyleRes);
        // A result of 0 means the attribute is unset. Index 0 is the only entry of
        // SEARCH_VIEW_ATTRS.
        final int searchViewThemeId = styleAttributes.getResourceId(0, 0);
        styleAttributes.recycle();

        // Stops a context from being wrapped twice with the same theme.
        boolean inputIsMaterial3Themed =
                inputContext instanceof ThemeOverlayContext
                        && ((ThemeOverlayContext) inputContext).themeResId == searchViewThemeId;

        // Wrap the context only if a theme is found and the context isn't already wrapped with it.
        if (searchViewThemeId != 0 && !inputIsMaterial3Themed) {
            // Start with a wrapper context that forces the style from searchViewStyle.
            final ThemeOverlayContext materialThemeContext = new ThemeOverlayContext(inputContext, searchViewThemeId);

            // Apply any theme set through the theme attributes on top of the forced style.
            final TypedArray themeAttributes = inputContext.obtainStyledAttributes(attrs, THEME_ATTRS);
            // Indices follow the THEME_ATTRS order, so android.R.attr.theme takes precedence over
            // R.attr.theme.
            final int themeId1 = themeAttributes.getResourceId(0, 0);
            final int themeId2 = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();

            // Use themeId1 if it exists, otherwise use themeId2.
            final int appTheme = themeId1 == 0 ? themeId2 : themeId1;
            // force=true lets these values override the ones already set by the searchViewStyle
            // theme.
            if (appTheme != 0) materialThemeContext.getTheme().applyStyle(appTheme, /* force= */ true);

            return materialThemeContext;
        }

        return inputContext;
    }

    /**
     * The order matters: wrapContextWithStyle reads index 0 before index 1.
     */
    public static final int[] THEME_ATTRS = {
        android.R.attr.theme,
        R.attr.theme,
    };

    // SearchView-specific theme attributes.
    public static final int[] SEARCH_VIEW_ATTRS = {
        com.beizi.ad.R.attr.searchViewStyle,
    };

}
