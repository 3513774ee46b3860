/*
 * Checks the config picker dialog against the Config table, using three stored URLs of type 2. The
 * delete control removes a row from both the table and the on-screen list. Tapping a row's text
 * picks that row. The dialog stays open while rows remain, and closes when a row is picked or the
 * last row is deleted.
 */
package com.tornerix.android.tv.ui.adapter;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.xm.R;
import config.WallConfig;
import dialog.ConfigDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigClickListenerTest {
    @Test
    public void rowsPickAndDeleteStoredConfigs() {
        // The static instance field is reset before inserting; the counts below assume these three
        // rows are the only type 2 configs.
        AppDatabase.instance = null;
        for (String url : new String[]{"http://a", "http://b", "http://c"})
            AppDatabase.get().execSQL("INSERT INTO Config (type, time, url) VALUES (2, 0, ?)", new Object[]{url});
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        WallConfig wall = new WallConfig();
        ConfigDialog dialog = new ConfigDialog(activity, wall, 2);
        dialog.show();
        RecyclerView list = dialog.adapter.recyclerView;
        // Deleting the first of three rows leaves 2 in the table and 2 on screen, and the dialog
        // stays open.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(2, Config.getAll(2).size());
        assertEquals(2, list.getChildCount());
        assertTrue(dialog.alert.isShowing());
        // Picking a row stores that same adapter item object in wall.config and dismisses the
        // dialog.
        list.getChildAt(1).findViewById(R.id.text).performClick();
        assertSame(dialog.adapter.items.get(1), wall.config);
        assertFalse(dialog.alert.isShowing());

        // A new dialog over the two remaining rows. Index 0 is clicked twice because the list
        // shifts up after each delete; emptying the list closes the dialog.
        dialog = new ConfigDialog(activity, wall, 2);
        dialog.show();
        for (int i = 0; i < 2; i++) dialog.adapter.recyclerView.getChildAt(0).findViewById(R.id.delete).performClick();
        assertTrue(Config.getAll(2).isEmpty());
        assertFalse(dialog.alert.isShowing());
    }
}
