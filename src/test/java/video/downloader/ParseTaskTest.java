/*
 * Tests the ParseTask constructor variants. handler stores a copy of every message it receives.
 * parse clears the list, runs a task synchronously on the test thread, drains the main looper and
 * returns the first message. The tests cover resolving video info (length, cover download and m3u8
 * detection), the failure messages, dispatch to a ResultListener, and ParseJob result delivery
 * with a latch countdown.
 */
package video.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import com.tornerix.android.tv.bean.Parse;

import java.io.File;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import listener.ResultListener;
import loader.Request;
import media.VideoInfo;
import model.IndexedItem;
import net.HttpUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parser.ParseJob;

@RunWith(RobolectricTestRunner.class)
public class ParseTaskTest {
    MockWebServer server = new MockWebServer();
    List<Message> got = new ArrayList<>();
    /**
     * Messages are copied because the looper recycles each one after it is handled.
     */
    ParseHandler handler = new ParseHandler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));

    Message parse(VideoInfo info) {
        got.clear();
        new ParseTask(new VideoInfoParser(), info, new OoOo0oOoO0Oo0Oo0_2(handler, new HashMap<>()), null, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        return got.get(0);
    }

    VideoInfo info(String url) {
        VideoInfo info = new VideoInfo();
        info.url = url;
        info.name = "v";
        return info;
    }

    @Test public void videoInfo() {
        HttpUtils.config.saveDir = RuntimeEnvironment.getApplication().getCacheDir();
        // The cover image is requested first and the video body second; the cover is saved as the
        // name plus ".jpg", giving a 3-byte "v.jpg", and the body gives a totalLength of 10.
        server.enqueue(new MockResponse().setBody("JPG"));
        server.enqueue(new MockResponse().setBody("0123456789"));
        VideoInfo info = info(server.url("/v.mp4").toString());
        info.coverUrl = server.url("/c.jpg").toString();
        assertEquals(1, parse(info).what);
        assertEquals(10, info.totalLength);
        assertEquals(3, new File(HttpUtils.config.saveDir, "v.jpg").length());

        // The m3u8 URL takes two requests, so two playlist bodies are queued.
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setBody("#EXT-X-ENDLIST"));
        info = info(server.url("/a.m3u8").toString());
        assertEquals(1, parse(info).what);
        assertEquals("m3u8", info.videoType);
    }

    String fail(VideoInfo info) {
        // Failures arrive with a VideoException in obj, and its message is compared.
        return ((VideoException) parse(info).obj).message;
    }

    @Test public void videoInfoFailures() {
        assertEquals("Video info is null", fail(null));
        // A non-HTTP scheme is rejected with a message naming the schema.
        assertTrue(fail(info("ftp://127.0.0.1/v")).contains("schema"));
        // Port 1 refuses the connection, so no connection is created.
        assertEquals("Create connection failed", fail(info("http://127.0.0.1:1/v")));
        // Chunked bodies carry no length; two are queued so that the second request also has none.
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setChunkedBody("abc", 2));
        assertEquals("File Length Cannot be fetched", fail(info(server.url("/v").toString())));
    }

    @Test public void dispatch() {
        Request request = new Request();
        ResultListener listener = new ResultListener();
        new ParseTask(new IndexedItem(3), new loader.Dispatcher(), request, listener, 1).run();
        assertSame(request, listener.results.get(3));
    }

    @Test public void parseJobAndResult() throws Exception {
        // The parse endpoint answers with a URL and a header map; both are forwarded in the
        // result.
        server.enqueue(new MockResponse().setBody("{\"url\":\"http://v/1.m3u8\",\"header\":{\"Referer\":\"r\"}}"));
        ParseJob job = new ParseJob(handler);
        Parse parse = new Parse();
        parse.name = "p1";
        parse.url = server.url("/p?url=").toString();
        // Each of the two runs below counts the latch down once, success or failure.
        CountDownLatch latch = new CountDownLatch(2);
        new ParseTask(job, latch, parse, "page", 2).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The result object is an array holding the resolved URL, the parse name and the headers.
        assertArrayEquals(new Object[]{"http://v/1.m3u8", "p1", Map.of("Referer", "r")}, (Object[]) got.get(0).obj);
        // The job's callback is cleared after the result is delivered.
        assertNull(job.callback);
        // A job with a null handler must run to the end without throwing.
        new ParseTask(new ParseJob(null), null, "f", "n").run();

        parse.url = "http://127.0.0.1:1/";
        new ParseTask(job, latch, parse, "page", 2).run();
        // The failed fetch still counts down, so the latch reaches 0.
        assertEquals(0, latch.getCount());
    }
}
