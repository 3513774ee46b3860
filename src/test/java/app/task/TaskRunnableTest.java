/*
 * Runs TaskRunnable directly with a target, an argument and a kind number, and checks the effect
 * of each kind. Kind 0 scans for devices, 1 raises a player event, 2 and 3 hand a message or entry
 * to its receiver, 4 checks for an update, 5 acquires a session for a SessionReference, 6 delivers
 * a typeface and 7 returns a barcode result to the activity. Network kinds talk to a
 * MockWebServer, and main-looper work runs when the test idles the looper.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;

import audio.AudioEventDispatcher;
import barcode.*;
import callback.CallbackTask;
import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.github.catvod.utils.Utils;
import com.google.zxing.*;
import drm.*;
import font.FontCallback;
import format.TrackFormat;
import handler.Receiver;
import java.io.File;
import java.net.InetAddress;
import java.util.*;
import media.Message;
import model.Entry;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import remote.ServerHolder;
import scan.DeviceScanner;
import shared.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Calls run() on the test thread, so whatever the kind does on the calling thread is finished
     * before the asserts.
     */
    static void run(Object target, Object argument, int kind) {
        new TaskRunnable(target, argument, kind).run();
    }

    @Test public void scanKnownThenSubnet() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ServerHolder.server = new Server("127.0.0.1", server.getPort());
        String own = ServerHolder.server.getAddress(false);
        List<String> asked = new ArrayList<>();
        // Records every address list passed to scan while keeping the normal scan behaviour.
        DeviceScanner scanner = new DeviceScanner() {
            @Override public void scan(List<String> addresses) {
                asked.addAll(addresses);
                super.scan(addresses);
            }
        };
        run(scanner, Arrays.asList(own, "http://127.0.0.9:9978"), 0);
        // 256 is the 2 given addresses plus the subnet hosts .1 to .255 on port 9978, less one,
        // which puts .255 at index 255.
        assertEquals(256, asked.size());
        assertEquals(Arrays.asList(own, "http://127.0.0.9:9978", "http://127.0.0.1:9978"), asked.subList(0, 3));
        assertEquals("http://127.0.0.255:9978", asked.get(255));
        // Only the own address, which gets the mock server's one response, ends up in devices.
        assertEquals(Collections.singletonList(own), scanner.devices);
        server.shutdown();
    }

    @Test public void playerEvent() {
        Player player = new Player();
        List<ListenerEvent> got = new ArrayList<>();
        player.collector.listeners.add(got::add);
        run(new AudioEventDispatcher(new PlayerListener(player)), "decoder", 1);
        assertEquals(1, got.size());
        assertEquals("decoder", got.get(0).value);
        // The event time comes from the collector's entry at key 1012.
        assertSame(player.collector.eventTimes.get(1012), got.get(0).eventTime);
    }

    @Test public void messageAndEntry() {
        CallbackTask task = new CallbackTask(null);
        Message message = new Message(1, "x");
        run(task, message, 2);
        assertEquals(Collections.singletonList(message), task.messages);
        Receiver receiver = new Receiver();
        Entry entry = new Entry();
        run(receiver, entry, 3);
        assertEquals(Collections.singletonList(entry), receiver.entries);
    }

    @Test public void updateCheck() throws Exception {
        MockWebServer server = new MockWebServer();
        // Three replies for three checks: version code 255 with notes, then code 254, then a body
        // that is not JSON.
        server.enqueue(new MockResponse().setBody("{\"name\":\"2.6\",\"desc\":\"notes\",\"code\":255}"));
        server.enqueue(new MockResponse().setBody("{\"name\":\"2.6\",\"code\":254}"));
        server.enqueue(new MockResponse().setBody("not json"));
        Utils.put(server.url("/").toString(), "update_url");
        Utils.put(true, "update");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        oOoOoO0Oo0oO0o0O_2 checker = new oOoOoO0Oo0oO0o0O_2(7, '\0');
        run(checker, activity, 4);
        // Idling the main looper lets the dialog from the first check appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/apk/release/mobile.json", server.takeRequest().getPath());
        assertTrue(((android.app.Dialog) checker.oOoOoOo0oO0oO0o0).isShowing());
        oOoOoO0Oo0oO0o0O_2 none = new oOoOoO0Oo0oO0o0O_2(7, '\0');
        run(none, activity, 4);
        run(none, activity, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the 254 reply nor the unparseable reply leaves a dialog.
        assertNull(none.oOoOoOo0oO0oO0o0);
    }

    @Test public void drmSession() {
        SessionManager manager = new SessionManager(new PlayerComponents());
        manager.prepareCount = 1;
        manager.looper = Looper.getMainLooper();
        SessionReference reference = new SessionReference(manager, null);
        TrackFormat format = new TrackFormat(null);
        format.protectionData = "";
        run(reference, format, 5);
        assertNotNull(reference.session);
        assertTrue(manager.references.contains(reference));
        // After release, running kind 5 again acquires no session, and the manager keeps no
        // references.
        reference.release();
        reference.session = null;
        run(reference, format, 5);
        assertNull(reference.session);
        assertTrue(manager.references.isEmpty());
    }

    @Test public void font() {
        FontCallback callback = new FontCallback();
        run(callback, Typeface.MONOSPACE, 6);
        assertSame(Typeface.MONOSPACE, callback.typeface);
    }

    @Test public void barcodeResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result decoded = new Result("hello", new byte[] {1, 2}, null, BarcodeFormat.QR_CODE);
        decoded.putMetadata(ResultMetadataType.UPC_EAN_EXTENSION, "12");
        decoded.putMetadata(ResultMetadataType.ORIENTATION, 90);
        decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, "M");
        decoded.putMetadata(ResultMetadataType.BYTE_SEGMENTS, Arrays.asList(new byte[] {3}, new byte[] {4}));
        // 96 bytes is an 8 by 8 NV21 frame: 64 luma bytes plus 32 bytes of interleaved chroma.
        FrameData frame = new FrameData(new FrameData.Image(new byte[96], 8, 8), ImageFormat.NV21, 90);
        // Kind 7 passes the scan through CallbackTask to CaptureController, which sets RESULT_OK,
        // copies the text, format, raw bytes and metadata into extras, saves the frame to a file
        // and finishes the activity.
        run(new CallbackTask(new CaptureController(activity, true)), new ScanResult(decoded, frame), 7);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent intent = shadowOf(activity).getResultIntent();
        assertEquals("hello", intent.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", intent.getStringExtra("SCAN_RESULT_FORMAT"));
        assertArrayEquals(new byte[] {1, 2}, intent.getByteArrayExtra("SCAN_RESULT_BYTES"));
        assertEquals("12", intent.getStringExtra("SCAN_RESULT_UPC_EAN_EXTENSION"));
        assertEquals(90, intent.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        assertEquals("M", intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
        // Byte segment extras are numbered from 0, so _1 holds the second segment.
        assertArrayEquals(new byte[] {4}, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
        assertTrue(new File(intent.getStringExtra("SCAN_RESULT_IMAGE_PATH")).exists());
        assertTrue(activity.isFinishing());
    }
}
