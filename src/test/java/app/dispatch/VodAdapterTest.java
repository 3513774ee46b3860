package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.xm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.settings.PlayerConfig;
import playercore.BasePlayback;
import vod.VodGrid;

@RunWith(RobolectricTestRunner.class)
public class VodAdapterTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void vodListShowsEachStyleSizedAndHandsClicks() throws Exception {
        File pic = new File(ctx.getCacheDir(), "p.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        Vod vod = new Vod();
        vod.vodName = "Film";
        vod.vodRemarks = "HD";
        vod.vodPic = pic.getPath();
        for (Style style : new Style[]{new Style("rect", 0.75f), new Style("oval", 1f), new Style("list", 1f)}) {
            RecyclerView recycler = new RecyclerView(ctx);
            List<Vod> opened = new ArrayList<>();
            Result result = new Result();
            result.list.add(vod);
            new VodGrid(recycler, style, null, opened::add).show(result);
            View item = recycler.getChildAt(0);
            ImageView image = item.findViewById(com.p2p.R.id.image);
            assertEquals("Film", ((TextView) item.findViewById(R.id.name)).getText().toString());
            assertNotNull(image.getDrawable());
            int[] size = PlayerConfig.getGridSize(ctx, style);
            View sized = style.isOval() ? image : item;
            assertEquals(style.getViewType() == 2 ? -1 : size[0], sized.getLayoutParams().width);
            if (!style.isOval()) assertEquals("HD", ((TextView) item.findViewById(R.id.remark)).getText().toString());
            assertTrue(item.performClick());
            assertEquals(vod, opened.get(0));
            assertFalse(item.performLongClick());
        }
    }

    @Test
    public void layoutWithoutImageFailsNamingIt() {
        ContextThemeWrapper themed = new ContextThemeWrapper(ctx, 0);
        LayoutInflater.from(themed).setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context context, android.util.AttributeSet attrs) {
                return name.endsWith("ShapeableImageView") ? new View(context) : null;
            }

            public View onCreateView(String name, Context context, android.util.AttributeSet attrs) {
                return null;
            }
        });
        VodAdapter adapter = new VodAdapter(null, new Style("oval", 1f), new int[]{1, 1});
        try {
            adapter.createViewHolder(new RecyclerView(themed), 1);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.tornerix.android.xm:id/image", e.getMessage());
        }
    }

    @Test
    public void settingsRowsShowOnlyWhatThePlayerServes() {
        ControlView control = new ControlView(ctx);
        VodAdapter adapter = new VodAdapter(control, new String[]{"Speed", "Tracks", "Scale"}, new Drawable[]{new ColorDrawable(), null, null});
        ((String[]) adapter.items)[0] = "1x";
        RecyclerView recycler = new RecyclerView(ctx);
        recycler.setAdapter(adapter);
        for (int i = 0; i < 3; i++) assertEquals(0, recycler.getChildAt(i).getLayoutParams().height);
        BasePlayback player = new BasePlayback();
        player.commands.add(13);
        player.commands.add(30);
        control.player = player;
        recycler.setAdapter(adapter);
        int[] widths = {-1, 0, -1};
        for (int i = 0; i < 3; i++) assertEquals(widths[i], recycler.getChildAt(i).getLayoutParams().width);
        View row = recycler.getChildAt(0);
        assertEquals("Speed", ((TextView) row.findViewById(R.id.exo_main_text)).getText().toString());
        assertEquals("1x", ((TextView) row.findViewById(R.id.exo_sub_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.exo_icon).getVisibility());
        assertEquals(View.GONE, recycler.getChildAt(2).findViewById(R.id.exo_sub_text).getVisibility());
        assertEquals(View.GONE, recycler.getChildAt(2).findViewById(R.id.exo_icon).getVisibility());
    }
}
