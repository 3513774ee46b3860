/*
 * Robolectric tests for VodGrid and VodAdapter: binding vod items in each of three styles, loading
 * pictures from local files and HTTP, and showing settings rows for a ControlView. Items are shown
 * through VodGrid.show with a Result, and the RecyclerView's children are read immediately
 * afterward. Settings rows are checked by setting the adapter before and after a player with known
 * commands is attached, and reading each row's size and visibility.
 */
package app.dispatch;

import static org.junit.Assert.*;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.tornerix.android.tv.bean.*;
import com.tornerix.android.xm.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.io.FileOutputStream;
import java.util.*;
import app.settings.PlayerConfig;
import playercore.BasePlayback;
import vod.VodGrid;

@RunWith(RobolectricTestRunner.class)
public class VodAdapterTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Returns the text of the TextView with the given id inside v; a missing view gives a
     * NullPointerException and a non-TextView a ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void vodsShowInEachStyle() throws Exception {
        Vod vod = new Vod();
        vod.vodName = "Film";
        vod.vodRemarks = "HD";
        // Writes a 4x4 PNG into the cache directory and stores that path as the poster, so image
        // loading reads a local file.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(vod.vodPic = ctx.getCacheDir() + "/p"));
        // Each style runs the same checks; the oval style sizes the image rather than the item and
        // has no remark.
        for (Style style : new Style[]{new Style("rect", 0.75f), new Style("oval", 1f), new Style("list", 1f)}) {
            RecyclerView recycler = new RecyclerView(ctx);
            List<Vod> opened = new ArrayList<>();
            Result result = new Result();
            result.list.add(vod);
            new VodGrid(recycler, style, null, opened::add).show(result);
            View item = recycler.getChildAt(0);
            ImageView image = item.findViewById(com.p2p.R.id.image);
            assertEquals("Film", text(item, R.id.name));
            assertNotNull(image.getDrawable());
            View sized = style.isOval() ? image : item;
            // View type 2 expects -1 (MATCH_PARENT); other types expect the first value of
            // PlayerConfig.getGridSize for the style.
            assertEquals(style.getViewType() == 2 ? -1 : PlayerConfig.getGridSize(ctx, style)[0], sized.getLayoutParams().width);
            if (!style.isOval()) assertEquals("HD", text(item, R.id.remark));
            item.performClick();
            assertEquals(vod, opened.get(0));
            // Clicking passes the vod to the open callback, while a long click is not handled and
            // returns false.
            assertFalse(item.performLongClick());
        }
        // The factory inflates every ShapeableImageView as a plain View, so view binding cannot
        // find the image and throws a NullPointerException naming its id.
        LayoutInflater.from(ctx).setFactory((name, c, attrs) -> name.endsWith("ShapeableImageView") ? new View(c) : null);
        assertEquals("Missing required view with ID: com.tornerix.android.xm:id/image", assertThrows(NullPointerException.class,
                () -> new VodAdapter(null, new Style("oval", 1f), null).createViewHolder(new RecyclerView(ctx), 1)).getMessage());
    }

    @Test
    public void webPicturesShow() throws Exception {
        okio.Buffer png = new okio.Buffer();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, png.outputStream());
        okhttp3.mockwebserver.MockWebServer server = new okhttp3.mockwebserver.MockWebServer();
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody(png));
        // Binding to loopback with port 0 lets the system pick a free port for the mock server.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String file = ctx.getCacheDir() + "/p";
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(file));
        Result result = new Result();
        // Three vods: a web URL served by the mock server, a local file and no picture at all.
        for (String pic : new String[]{server.url("/p.png").toString(), file, null}) {
            Vod vod = new Vod();
            vod.vodPic = pic;
            result.list.add(vod);
        }
        RecyclerView recycler = new RecyclerView(ctx);
        new VodGrid(recycler, new Style("rect", 0.75f), null, v -> {}).show(result);
        ImageView[] images = new ImageView[3];
        for (int i = 0; i < 3; i++) images[i] = recycler.getChildAt(i).findViewById(com.p2p.R.id.image);
        // The HTTP load finishes off the main thread, so the loop polls for up to 500 rounds of 10
        // ms, about five seconds, idling the main looper each time so the result can be delivered.
        for (int i = 0; i < 500 && images[0].getDrawable() == null; i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(images[0].getDrawable());
        assertNotNull(images[1].getDrawable());
        // A null picture leaves the image without a drawable.
        assertNull(images[2].getDrawable());
        server.shutdown();
    }

    @Test
    public void settingsRowsShowWhatPlayerServes() {
        ControlView control = new ControlView(ctx);
        // Three titled rows, and only the first has an icon.
        VodAdapter adapter = new VodAdapter(control, new String[]{"Speed", "Tracks", "Scale"}, new Drawable[]{new ColorDrawable(), null, null});
        ((String[]) adapter.items)[0] = "1x";
        RecyclerView recycler = new RecyclerView(ctx);
        recycler.setAdapter(adapter);
        // With no player attached, the third row collapses to height 0.
        assertEquals(0, recycler.getChildAt(2).getLayoutParams().height);
        control.player = new BasePlayback();
        ((BasePlayback) control.player).commands.addAll(List.of(13, 30));
        // Setting the adapter again rebinds every row against the attached player.
        recycler.setAdapter(adapter);
        for (int i = 0; i < 3; i++) assertEquals(i == 1 ? 0 : -1, recycler.getChildAt(i).getLayoutParams().width);
        View row = recycler.getChildAt(0), last = recycler.getChildAt(2);
        // Title and sub text together read Speed1x.
        assertEquals("Speed1x", text(row, R.id.exo_main_text) + text(row, R.id.exo_sub_text));
        assertEquals(View.GONE, last.findViewById(R.id.exo_sub_text).getVisibility());
        // The Scale row hides its sub text and, with a null drawable, its icon.
        assertEquals(View.GONE, last.findViewById(R.id.exo_icon).getVisibility());
    }
}
