/*
 * Tests ThemeUtils.wrapContextWithStyle. The style attribute in the attribute set yields a
 * ThemeOverlayContext carrying that theme's resource id. An added android:theme overlay changes
 * the resolved colorForeground. A context that is already wrapped is returned as is, and an empty
 * attribute set leaves the base context unwrapped.
 */
package theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import overlay.ThemeOverlayContext;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    /**
     * Resolves colorForeground through the context's theme, so two wrapped contexts can be
     * compared by a single colour value.
     */
    static int foreground(Context c) {
        TypedValue v = new TypedValue();
        c.getTheme().resolveAttribute(android.R.attr.colorForeground, v, true);
        return v.data;
    }

    @Test
    public void wrapsOnceWithViewThemeOnTop() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.beizi.ad.R.attr.searchViewStyle, "@android:style/Theme.Material.Light");
        ThemeOverlayContext plain = (ThemeOverlayContext) ThemeUtils.wrapContextWithStyle(app, attrs.build(), 0, 0);
        attrs.addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Dark");
        Context themed = ThemeUtils.wrapContextWithStyle(app, attrs.build(), 0, 0);
        assertEquals(android.R.style.Theme_Material_Light, plain.themeResId);
        // The dark overlay sits on top of the light style, so the foreground colour must differ
        // from the plain wrap.
        assertNotEquals(foreground(plain), foreground(themed));
        // Wrapping an already wrapped context returns the same object, so overlays do not stack.
        assertSame(plain, ThemeUtils.wrapContextWithStyle(plain, attrs.build(), 0, 0));
        assertSame(app, ThemeUtils.wrapContextWithStyle(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
