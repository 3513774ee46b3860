package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.ThemeOverlayContext;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    private static int foreground(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, value, true);
        return value.data;
    }

    @Test
    public void wrapsOnceWithViewThemeOnTop() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet styleOnly = Robolectric.buildAttributeSet()
                .addAttribute(com.beizi.ad.R.attr.searchViewStyle, "@android:style/Theme.Material.Light").build();
        AttributeSet withTheme = Robolectric.buildAttributeSet()
                .addAttribute(com.beizi.ad.R.attr.searchViewStyle, "@android:style/Theme.Material.Light")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Dark").build();

        ThemeOverlayContext plain = (ThemeOverlayContext) ThemeUtils.wrapContextWithStyle(app, styleOnly, 0, 0);
        ThemeOverlayContext themed = (ThemeOverlayContext) ThemeUtils.wrapContextWithStyle(app, withTheme, 0, 0);
        assertEquals(android.R.style.Theme_Material_Light, plain.themeResId);
        assertSame(app, plain.getBaseContext());
        assertNotEquals(foreground(plain), foreground(themed));
        assertSame(plain, ThemeUtils.wrapContextWithStyle(plain, styleOnly, 0, 0));
        assertSame(app, ThemeUtils.wrapContextWithStyle(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
