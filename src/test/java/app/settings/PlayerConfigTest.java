/*
 * Checks that PlayerConfig getters return defaults when nothing is stored and otherwise read
 * values saved with Utils.put, and that grid cell sizes follow screen width and the Style's shape
 * and ratio.
 */
package app.settings;

import static org.junit.Assert.*;
import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.Style;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

    @Test
    public void gettersReadStoredOrDefault() {
        // Player type is 1 before any value is stored.
        assertEquals(1, PlayerConfig.getPlayerType());
        Utils.put(2, "player");
        Utils.put(3.5f, "danmu_size");
        assertEquals(2, PlayerConfig.getPlayerType());
        // A stored 3.5 still reads back as 2.
        assertEquals(2f, PlayerConfig.getDanmuSize(), 0f);
        Locale.setDefault(Locale.TAIWAN);
        assertEquals(2, PlayerConfig.getLanguage2());
    }

    @Test
    public void gridSizeByScreenAndStyle() {
        var app = RuntimeEnvironment.getApplication();
        // 320 px phone: 3 columns
        assertArrayEquals(new int[]{85, 113}, PlayerConfig.getGridSize(app, new Style("rect", 0.75f)));
        assertArrayEquals(new int[]{69, 69}, PlayerConfig.getGridSize(app, new Style("oval", 1f)));
        assertArrayEquals(new int[]{136, 90}, PlayerConfig.getGridSize(app, new Style("rect", 1.5f)));
        // The television qualifier gives a size offset of 5.
        RuntimeEnvironment.setQualifiers("+television");
        assertEquals(5, PlayerConfig.getSizeOffset(app));
    }
}
