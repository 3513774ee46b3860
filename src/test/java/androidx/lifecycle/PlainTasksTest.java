/*
 * Unit tests that build OoO0oOoO0o0OoOo0_2 from a code and a target, run it and check the effect
 * on the target. The effects covered are a process lifecycle state, codec flush counting, one call
 * on each of several targets, and a fetch result reaching its callback.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import fetch.FetchRequest;
import java.lang.reflect.Proxy;
import java.util.*;
import org.chromium.net.*;
import org.junit.Test;

public class PlainTasksTest {

    /**
     * Runs on the calling thread, so each effect can be asserted right after the call.
     */
    static void run(int code, Object target) {
        new OoO0oOoO0o0OoOo0_2(code, target).run();
    }

    @Test
    public void processPausesThenStops() {
        var owner = new ProcessLifecycleOwner();
        // With a started count of one the registry is expected at STARTED; at zero it drops to
        // CREATED.
        owner.startedCounter = 1;
        run(0, owner);
        assertEquals(Lifecycle.State.STARTED, owner.registry.state);
        owner.startedCounter = 0;
        run(0, owner);
        assertEquals(Lifecycle.State.CREATED, owner.registry.state);
    }

    @Test
    public void codecFlushesOnLastPendingOnly() {
        var codec = new AsynchronousMediaCodecCallback();
        // Expected: no flush on the first run, one flush on the second, an internal exception on
        // the third, and a count of -1 after a run once shut down.
        codec.pendingFlushCount = 2;
        run(1, codec);
        assertEquals(0, codec.flushes);
        run(1, codec);
        assertEquals(1, codec.flushes);
        run(1, codec);
        assertNotNull(codec.internalException);
        codec.shutDown = true;
        run(1, codec);
        assertEquals(-1, codec.pendingFlushCount);
    }

    @Test
    public void handsTargetsToTheirCalls() {
        var sink = new CompositingVideoSinkProvider();
        var picker = new com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo();
        var bridge = new AndroidTelephonyManagerBridge();
        var proxy = new ProxyChangeListener();
        // finished counts calls on a dynamic proxy of the transform listener, so code 10 is
        // checked without a real listener.
        int[] finished = {0};
        run(2, sink);
        run(5, picker);
        run(27, bridge);
        run(28, proxy);
        run(10, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IVideoTransformListener.class}, (p, m, a) -> finished[0]++));
        // Five calls are expected in total across the five targets.
        assertEquals(5, sink.calls + picker.calls + bridge.calls + proxy.calls + finished[0]);
    }

    @Test
    public void fetchResultGoesToCallback() {
        var request = new FetchRequest();
        request.result = new ArrayList<>(List.of("a"));
        List[] got = {null};
        request.callback = (callback.ListCallback) list -> got[0] = list;
        run(15, request);
        // assertSame requires the callback to get the very list the request holds.
        assertSame(request.result, got[0]);
    }
}
