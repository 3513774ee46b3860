package video.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.util.Pair;
import android.widget.TextView;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.xm.R;

import java.io.File;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import listener.ResultListener;
import loader.*;
import media.VideoInfo;
import model.IndexedItem;
import net.HttpUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import parser.ParseJob;

@RunWith(RobolectricTestRunner.class)
public class ParseTaskTest {
    MockWebServer server = new MockWebServer();
    List<Message> got = new ArrayList<>();
    ParseHandler handler = new ParseHandler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));

    @After public void stop() throws Exception { server.shutdown(); }

    Object parse(VideoInfo info) {
        got.clear();
        new ParseTask(new VideoInfoParser(), info, new OoOo0oOoO0Oo0Oo0_2(handler, new HashMap<>()), null, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        return got.get(0).obj;
    }

    VideoInfo info(String url) {
        VideoInfo info = new VideoInfo();
        info.url = url;
        info.name = "v";
        return info;
    }

    @Test public void videoInfo() {
        HttpUtils.config.saveDir = RuntimeEnvironment.getApplication().getCacheDir();
        server.enqueue(new MockResponse().setBody("JPG"));
        server.enqueue(new MockResponse().setBody("0123456789"));
        VideoInfo info = info(server.url("/v.mp4").toString());
        info.coverUrl = server.url("/c.jpg").toString();
        assertSame(info, ((Pair) parse(info)).first);
        assertEquals(10, info.totalLength);
        assertEquals(new File(HttpUtils.config.saveDir, "v.jpg").getPath(), info.coverPath);
        assertEquals(3, new File(info.coverPath).length());

        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-ENDLIST"));
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-ENDLIST"));
        info = info(server.url("/a.m3u8").toString());
        assertSame(info, ((Pair) parse(info)).first);
        assertEquals("m3u8", info.videoType);
    }

    @Test public void videoInfoFailures() {
        assertEquals("Video info is null", ((VideoException) parse(null)).message);
        assertTrue(((VideoException) parse(info("ftp://127.0.0.1/v"))).message.contains("schema"));
        assertEquals("Create connection failed", ((VideoException) parse(info("http://127.0.0.1:1/v"))).message);
        server.enqueue(new MockResponse().setChunkedBody("abc", 2));
        server.enqueue(new MockResponse().setChunkedBody("abc", 2));
        assertEquals("File Length Cannot be fetched", ((VideoException) parse(info(server.url("/v").toString()))).message);
    }

    @Test public void dispatch() {
        Request request = new Request();
        ResultListener listener = new ResultListener();
        new ParseTask(new IndexedItem(3), new Dispatcher(), request, listener, 1).run();
        assertSame(request, listener.results.get(3));
    }

    @Test public void parseJobAndResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"url\":\"http://v/1.m3u8\",\"header\":{\"Referer\":\"r\"}}"));
        ParseJob job = new ParseJob(handler);
        Parse parse = new Parse();
        parse.name = "p1";
        parse.url = server.url("/p?url=").toString();
        CountDownLatch latch = new CountDownLatch(1);
        new ParseTask(job, latch, parse, "page", 2).run();
        assertEquals(0, latch.getCount());
        assertEquals("/p?url=page", server.takeRequest().getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[]{"http://v/1.m3u8", "p1", Map.of("Referer", "r")}, (Object[]) got.get(0).obj);
        assertNull(job.callback);
        new ParseTask(new ParseJob(null), null, "f", "n").run();

        parse.url = "http://127.0.0.1:1/";
        latch = new CountDownLatch(1);
        new ParseTask(job, latch, parse, "page", 2).run();
        assertEquals(0, latch.getCount());
    }

    @Test public void updateDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        oOoOoO0Oo0oO0o0O_2 updater = new oOoOoO0Oo0oO0o0O_2(7, '\0');
        new ParseTask(updater, activity, "2.6", "notes", 4).run();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog, updater.oOoOoOo0oO0oO0o0);
        assertEquals(activity.getString(R.string.update_version, "2.6"), ((ShadowAlertDialog) shadowOf(dialog)).getTitle().toString());
        assertEquals("notes", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        assertEquals(activity.getString(R.string.update_confirm), dialog.getButton(-1).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
