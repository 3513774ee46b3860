/*
 * Tests DownloadHelper against a local mock HTTP server, a temporary folder and a loopback UDP
 * echo. The tests cover m3u8 download and rejection of live playlists, retry delay and fallback
 * choice from LoadErrorInfo, content-length resolution with a Range retry, track-selection
 * building, emoji-aware deletion, one-time clock-offset loading, and factories whose result
 * depends on the constructor's int. Static settings such as HttpUtils.config and the ClockOffset
 * fields are shared across tests.
 */
package video.downloader;

import static org.junit.Assert.*;

import android.net.Uri;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.text.*;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import androidx.emoji2.text.EmojiSpan;
import cache.PooledEntry;
import clock.ClockOffset;
import com.bumptech.glide.Glide;
import common.*;
import datasource.*;
import digest.DigestHolder;
import fallback.FallbackOptions;
import glidemodule.AppRequestManager;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.logging.Level;
import loaderror.LoadErrorInfo;
import m3u8utils.M3U8Utils;
import format.TrackFormat;
import model.VideoTaskItem;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import trackselection.*;
import upstream.*;
import net.HttpUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public MockWebServer server = new MockWebServer();
    /**
     * Built with 0; other tests build instances with 1, 3 and 25 to reach other branches of the
     * same methods.
     */
    private final DownloadHelper helper = new DownloadHelper(0);

    @Test
    public void m3u8CachedLiveFails() throws Exception {
        // Responses are served in order: a VOD playlist ending in ENDLIST, then its segment body,
        // then a playlist without ENDLIST for the live case.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n"));
        server.enqueue(new MockResponse().setBody("TS"));
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n"));
        HttpUtils.config.saveDir = tmp.getRoot();
        VideoDownloadManager manager = new VideoDownloadManager();
        VideoTaskItem task = new VideoTaskItem(server.url("/v.m3u8").toString());
        // The holder's fields are set to the manager and the current task, and handleM3u8 reaches
        // both through it.
        OoOo0oOoO0Oo0Oo0_2 holder = new OoOo0oOoO0Oo0Oo0_2(0);
        holder.oOoO0OoO0oOo0oOo = manager;
        holder.oOoOoOo0oO0oO0o0 = task;
        DownloadHelper.handleM3u8(task, null, holder);
        // Each task's files go in a directory named by computeMd5 of the task URL.
        File dir = new File(tmp.getRoot(), HttpUtils.computeMd5(task.url));
        // The local playlist is rewritten to reference the local path of segment 0.
        assertTrue(Files.readString(M3U8Utils.localFile(dir).toPath()).contains(M3U8Utils.segmentFile(dir, 0).getPath()));
        // The segment downloads off the test thread, so this polls for up to 5 seconds (100 × 50
        // ms) for task state 5.
        for (int i = 0; i < 100 && task.taskState != 5; i++) Thread.sleep(50);
        assertEquals("TS", Files.readString(M3U8Utils.segmentFile(dir, 0).toPath()));
        holder.oOoOoOo0oO0oO0o0 = task = new VideoTaskItem(server.url("/live.m3u8").toString());
        DownloadHelper.handleM3u8(task, null, holder);
        // A playlist without ENDLIST sets state 6 at once and queues message 7 for that task on
        // the manager's handler.
        assertEquals(6, task.taskState);
        assertTrue(manager.handler.hasMessages(7, task));
    }

    @Test
    public void retryDelay() {
        IOException[] fatal = {new ParserException("p", null), new FileNotFoundException(), new CleartextNotPermittedException(),
                new UnexpectedLoaderException(null), new IOException(new DataSourceException(2008))};
        // Every one of these errors, including reason 2008 reached through an IOException's cause,
        // gives Long.MIN_VALUE + 1 as the delay.
        for (IOException e : fatal) assertEquals(Long.MIN_VALUE + 1, delay(e, 1));
        // For other errors the delay depends on the count: count 3 gives 2000 ms and count 9 gives
        // 5000 ms.
        assertEquals(2000, delay(new IOException(new DataSourceException(1)), 3));
        assertEquals(5000, delay(new IOException(), 9));
    }

    @Test
    public void sniffFailureNotRetried() {
        var h = new helper.MultiHelper(new extractor.ExtractorFactory(new extractor.SignatureExtractor("A".getBytes()), new extractor.SignatureExtractor("B".getBytes())));
        // The input "?" matches neither signature, so prepare throws, and that failure must also
        // map to the no-retry delay.
        IOException e = assertThrows(IOException.class, () -> h.prepare(new SourceReader(new ByteArrayInputStream("?".getBytes())), Uri.EMPTY, null, 0, -1, null));
        assertEquals(Long.MIN_VALUE + 1, delay(e, 1));
    }

    private static long delay(IOException e, int count) {
        return DownloadHelper.computeRetryDelay(new LoadErrorInfo(e, count));
    }

    @Test
    public void contentLengthWithRange() throws Exception {
        // The chunked first response carries no Content-Length, so the helper issues a second
        // request and takes 4 from the second body.
        server.enqueue(new MockResponse().setChunkedBody("abc", 1));
        server.enqueue(new MockResponse().setBody("abcd"));
        server.enqueue(new MockResponse());
        VideoTaskItem item = new VideoTaskItem(server.url("/f").toString());
        assertEquals(4, DownloadHelper.resolveContentLength(item, null, HttpUtils.createConnection(item.url, null, HttpUtils.config.options), false));
        // The first request is skipped; only the follow-up must carry the "bytes=0-" Range header.
        server.takeRequest();
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"));
        // With a null connection and the flag true, the empty third response gives -1, and so does
        // an unreachable port 1.
        assertEquals(-1, DownloadHelper.resolveContentLength(item, null, null, true));
        item.requestUrl = "http://127.0.0.1:1/";
        assertEquals(-1, DownloadHelper.resolveContentLength(item, null, null, true));
    }

    @Test
    public void fallbackByStatusCode() {
        LoadErrorInfo forbidden = new LoadErrorInfo(new InvalidResponseCodeException(403), 1);
        // For a 403, options (2,0,2,0) give type 1 excluded for 300000 ms, options (1,0,2,0) give
        // type 2 for 60000 ms, and (1,0,1,0) give null. A 401 gives null.
        FallbackSelection location = DownloadHelper.getRetryPolicy(new FallbackOptions(2, 0, 2, 0), forbidden);
        FallbackSelection track = DownloadHelper.getRetryPolicy(new FallbackOptions(1, 0, 2, 0), forbidden);
        assertArrayEquals(new long[]{1, 300000, 2, 60000}, new long[]{location.type, location.exclusionDurationMs, track.type, track.exclusionDurationMs});
        assertNull(DownloadHelper.getRetryPolicy(new FallbackOptions(1, 0, 1, 0), forbidden));
        assertNull(DownloadHelper.getRetryPolicy(new FallbackOptions(2, 0, 2, 0), new LoadErrorInfo(new InvalidResponseCodeException(401), 1)));
    }

    @Test
    public void trackSelections() {
        TrackGroup group = new TrackGroup(new TrackFormat(null), new TrackFormat(null), new TrackFormat(null));
        for (int i = 0; i < 3; i++) group.formats[i].bitrate = new int[]{400000, 100000, 1600000}[i];
        // A single-track definition becomes a FixedTrackSelection, a three-track one becomes
        // adaptive, and both a null entry and a definition without track indices give null.
        TrackSelection[] s = helper.createTrackSelections(new Definition[]{new Definition(group, 0), new Definition(group, 0, 1, 2), null, new Definition(group)}, null);
        assertTrue(s[0] instanceof FixedTrackSelection);
        assertNull(s[2]);
        assertNull(s[3]);
        // Pairs of total and allocated bandwidth; for example, a total of 500000 allocates 100000,
        // the lowest bitrate, and a total of 3600000 allocates 3200000.
        long[][] expected = {{0, 0}, {500000, 100000}, {800000, 400000}, {2000000, 1600000}, {3600000, 3200000}};
        AdaptiveTrackSelection adaptive = (AdaptiveTrackSelection) s[1];
        assertEquals(expected.length, adaptive.adaptationCheckpoints.size());
        for (int i = 0; i < expected.length; i++) {
            AdaptationCheckpoint c = (AdaptationCheckpoint) adaptive.adaptationCheckpoints.get(i);
            assertArrayEquals(expected[i], new long[]{c.totalBandwidth, c.allocatedBandwidth});
        }
    }

    @Test
    public void emojiAwareDelete() {
        int[] batches = new int[1];
        BaseInputConnection connection = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), true) {
            // Counting endBatchEdit shows how many deletions ran inside a batch edit.
            @Override public boolean endBatchEdit() { return ++batches[0] > 0; }
        };
        SpannableStringBuilder text = emojiText(1);
        // With the cursor at 1, the call returns false, and the final count of 2 shows that it
        // ends no batch.
        assertFalse(DownloadHelper.deleteSurroundingCodePoints(connection, text, 1, 0, false));
        text = emojiText(5);
        // With the cursor at 5, after 'c', two code points before it are 'c' and the emoji
        // surrogate pair, leaving "abd".
        assertTrue(DownloadHelper.deleteSurroundingCodePoints(connection, text, 2, 0, false));
        assertEquals("abd", text.toString());
        text = emojiText(4);
        // With the cursor at 4, just after the emoji, deleting one code point removes the whole
        // surrogate pair.
        assertTrue(DownloadHelper.deleteSurroundingCodePoints(connection, text, 1, 0, true));
        assertEquals("abcd", text.toString());
        // Only the two successful deletions ended a batch edit.
        assertEquals(2, batches[0]);
    }

    private static SpannableStringBuilder emojiText(int cursor) {
        SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
        // The span covers chars 2 to 4, exactly the surrogate pair; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        text.setSpan(new EmojiSpan() {}, 2, 4, 33);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void clockOffsetLoadsOnce() throws Exception {
        // A loopback socket echoes each 48-byte packet back and counts them, acting as the time
        // server for ClockOffset.
        DatagramSocket ntp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int[] asked = {0};
        new Thread(() -> {
            try {
                for (byte[] b = new byte[48]; ; ) {
                    DatagramPacket p = new DatagramPacket(b, 48);
                    ntp.receive(p);
                    asked[0]++;
                    ntp.send(new DatagramPacket(b, 48, p.getSocketAddress()));
                }
            } catch (IOException closed) {
            }
        }).start();
        // Resets the static state so the first load must query the socket.
        ClockOffset.isInitialized = false;
        ClockOffset.host = "127.0.0.1";
        ClockOffset.port = ntp.getLocalPort();
        helper.load();
        // A second instance shares ClockOffset's static state, so only one query may reach the
        // socket.
        new DownloadHelper(3).load();
        // Closing the socket makes receive throw, which ends the echo thread.
        ntp.close();
        assertEquals(1, asked[0]);
    }

    @Test
    public void factoriesAndOthers() throws Exception {
        // The constructor int picks what create returns: 1 gives a DigestHolder using SHA-256, and
        // 0 gives a PooledEntry.
        assertEquals("SHA-256", ((DigestHolder) new DownloadHelper(1).create()).digest.getAlgorithm());
        assertTrue(helper.create() instanceof PooledEntry);
        // createRequest returns an AppRequestManager for 25 but not for 0.
        assertTrue(new DownloadHelper(25).createRequest(new Glide(), null, null, null) instanceof AppRequestManager);
        assertFalse(helper.createRequest(new Glide(), null, null, null) instanceof AppRequestManager);
        // With "secure-playback", oOoOo0O0Oo0o0OoO answers true for video/avc and false for
        // video/hevc.
        assertTrue(helper.oOoOo0O0Oo0o0OoO("secure-playback", "video/avc", null));
        assertFalse(helper.oOoOo0O0Oo0o0OoO("secure-playback", "video/hevc", null));
        byte[] date = "1970-01-02T00:00:00Z\nx".getBytes();
        // getKey reads the first line as an ISO-8601 time; one day after the epoch is 86400000 ms.
        assertEquals(86400000L, helper.getKey(Uri.EMPTY, new DataSourceInputStream(new ByteArrayInputStream(date))));
        // mapMessageCode maps 7 to 6 and 4 to 3.
        assertEquals(6, helper.mapMessageCode(7));
        assertEquals(3, helper.mapMessageCode(4));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is redirected to capture the log line, then restored before the assert
        // so a failure still prints normally.
        System.setOut(new PrintStream(printed));
        helper.log(Level.INFO, "hi");
        System.setOut(out);
        assertEquals("[INFO] hi", printed.toString().trim());
    }
}
