/*
 * Static accessors over preferences read through Utils, each returning the stored value or a
 * fallback default, plus a grid helper that turns device type, screen width class and the stored
 * size setting into item dimensions.
 */
package app.settings;

import android.content.Context;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Style;
import com.github.catvod.utils.Utils;

import java.util.Locale;

import app.task.DisplayUtil;

public abstract class PlayerConfig {

    /**
     * Volatile, so a replacement assigned on one thread is visible to readers on other threads.
     */
    public static volatile oOoOoO0Oo0oO0o0O_2 glideManager = new oOoOoO0Oo0oO0o0O_2(7, '\0');
    
    public static boolean isCaptionEnabled() { 
        return Utils.getBoolean("caption", false);
    }

    // Item width and height for the grid, after removing outer padding and the gaps between columns
    public static int[] getGridSize(Context context, Style style) {
        // Landscape styles use one column fewer than the offset gives.
        int columns = style.isLand() ? getSizeOffset(context) - 1 : getSizeOffset(context);
        // Outer padding plus the gaps between columns; with 5 columns this is dp(32) + dp(64).
        int absOffset = DisplayUtil.dp(32) + DisplayUtil.dp((columns - 1) * 16);
        if (style.isOval()) {
            // Oval styles also reserve 16dp per column.
            absOffset += DisplayUtil.dp(16 * columns);
        }
        int totalWidth = (context.getResources().getDisplayMetrics().widthPixels - absOffset) / columns;
        // Height is the width divided by the style ratio, truncated to an int.
        return new int[]{totalWidth, (int) (totalWidth / style.getRatio())};
    }

    public static int getPlayerType() { 
        return Utils.getInt("player", 1);
    }

    public static boolean isDisplaySpeed() { 
        return Utils.getBoolean("display_speed", false);
    }

    public static int getSizeOffset(Context context) {
        // Base is 7 on TV and 5 otherwise, plus 1 when the smallest screen width is at least
        // 600dp.
        int size = (DisplayUtil.isTv(context) ? 7 : 5) + (App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0);
        // The stored size defaults to 2, so a phone gives |2 - 5| = 3 columns.
        return Math.abs(Utils.getInt("size", 2) - size);
    }

    public static boolean isHomeDisplayName() {
        return Utils.getBoolean("home_display_name", false);
    }

    public static int getLanguage2() {
        // The default follows the locale: 0 for non-Chinese, 1 for zh-CN, 2 for any other zh
        // country.
        return Utils.getInt("language", !Locale.getDefault().getLanguage().equals("zh") ? 0 : Locale.getDefault().getCountry().equals("CN") ? 1 : 2);
    }

    public static int getRender() { 
        return Utils.getInt("render", 0);
    }

    public static boolean isRemoveAd() {
        return Utils.getBoolean("remove_ad", true);
    }

    public static int getDecodeMode(int decode) {
        // Each decode index has its own key, such as "decode_0", with a default of 1.
        return Utils.getInt("decode_" + decode, 1);
    }

    public static boolean isExoTunnel() {
        return Utils.getBoolean("exo_tunnel", false);
    }

    public static float getDanmuSize() {
        // Clamped to the range 0.6 to 2.0, with a default of 1.
        return Math.min(Math.max(Utils.getFloat("danmu_size", 1f), 0.6f), 2.0f);
    }
    
    public static int getBackground() {
        return Utils.getInt("background", 2);
    }
}
