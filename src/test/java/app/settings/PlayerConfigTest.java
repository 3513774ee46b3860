package app.settings;

import static org.junit.Assert.*;

import android.content.Context;

import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

    @Test
    public void gettersGiveStoredValueOrDefault() {
        assertFalse(PlayerConfig.isCaptionEnabled());
        assertEquals(1, PlayerConfig.getPlayerType());
        assertTrue(PlayerConfig.isRemoveAd());
        assertEquals(1, PlayerConfig.getDecodeMode(3));
        assertEquals(2, PlayerConfig.getBackground());
        assertEquals(1f, PlayerConfig.getDanmuSize(), 0f);
        Utils.put(true, "caption");
        Utils.put(2, "player");
        Utils.put(false, "remove_ad");
        Utils.put(0, "decode_3");
        Utils.put(3.5f, "danmu_size");
        assertTrue(PlayerConfig.isCaptionEnabled());
        assertEquals(2, PlayerConfig.getPlayerType());
        assertFalse(PlayerConfig.isRemoveAd());
        assertEquals(0, PlayerConfig.getDecodeMode(3));
        assertEquals(1, PlayerConfig.getDecodeMode(2));
        assertEquals(2f, PlayerConfig.getDanmuSize(), 0f);
        Utils.put(0.1f, "danmu_size");
        assertEquals(0.6f, PlayerConfig.getDanmuSize(), 0f);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.TAIWAN);
        assertEquals(2, PlayerConfig.getLanguage2());
        Locale.setDefault(Locale.CHINA);
        assertEquals(1, PlayerConfig.getLanguage2());
        Locale.setDefault(locale);
    }

    @Test
    public void gridSizeFollowsScreenColumnsAndStyle() {
        Context ctx = RuntimeEnvironment.getApplication();
        // 320 px wide phone: |2 - 5| = 3 columns, (320 - 32 - 32) / 3 = 85 wide.
        assertArrayEquals(new int[]{85, 113}, PlayerConfig.getGridSize(ctx, new Style("rect", 0.75f)));
        // Oval takes 16 more per column: (320 - 64 - 48) / 3 = 69.
        assertArrayEquals(new int[]{69, 69}, PlayerConfig.getGridSize(ctx, new Style("oval", 1f)));
        // Land uses one column fewer: (320 - 48) / 2 = 136.
        assertArrayEquals(new int[]{136, 90}, PlayerConfig.getGridSize(ctx, new Style("rect", 1.5f)));
        RuntimeEnvironment.setQualifiers("+television");
        // TV: |2 - 7| = 5 columns.
        assertEquals(5, PlayerConfig.getSizeOffset(RuntimeEnvironment.getApplication()));
    }
}
