/*
 * Exercises TypedWrapper, a class built from an integer tag, a target object or other arguments,
 * and used here in many roles. These roles are RTSP period callbacks, RTSP request headers, image
 * format support, time sync callbacks, a ContentInfo builder, soft keyboard display, flag and
 * component builders, profile installer results, bottom sheet insets and current context lookup.
 * The RTSP tests share one RtspSource, an RtspPeriod driven through the tag 23 wrapper w, and two
 * tracks, a and b. JUnit makes a new test object per method, so each test starts from fresh
 * instances. Most tests call the wrapper and then read the target's public fields directly.
 */
package compat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.profileinstaller.ProfileInstallReceiver;
import collect.*;
import com.tornerix.android.tv.App;
import deps.AssemblyInputs;
import format.TrackFormat;
import holders.ProviderPair;
import java.io.IOException;
import java.net.BindException;
import java.util.Arrays;
import loader.TaskLoader;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import parts.Piece;
import playback.TimeSyncCallback;
import rtsp.*;
import runtime.*;
import clock.ClockOffset;
import ui.*;
import util.MediaUtil;
import viewcompat.*;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
    /**
     * Equals Long.MIN_VALUE + 1, the value the asserts expect wherever a seek position or time has
     * been cleared or is unknown.
     */
    static final long UNSET = -9223372036854775807L;
    RtspSource source = new RtspSource();
    /**
     * The period is built around a tag 24 wrapper of source, and later asserts read source fields
     * after period events.
     */
    RtspPeriod period = new RtspPeriod(new TypedWrapper(24, source));
    TypedWrapper w = new TypedWrapper(23, period);
    MediaTrack a = new MediaTrack(Uri.parse("rtsp://h/s/a")), b = new MediaTrack(Uri.parse("rtsp://h/s/b"));

    /**
     * Creates the loader wrappers lazily by announcing a 0 to 2000 session with tracks a and b,
     * then reuses that list. After a switch to TCP, the same index returns the rebuilt TCP
     * wrapper.
     */
    LoaderWrapper lw(int i) {
        if (period.loaderWrappers.isEmpty()) w.onSessionTimelineUpdated(new SessionTiming(0, 2000), new FixedList(a, b));
        return (LoaderWrapper) period.loaderWrappers.get(i);
    }

    /**
     * Selects one load info and sets the pending and requested seek. It then reports playback
     * started at position 7, with one RTP timing for track a: timestamp 90, sequence 5.
     */
    void start(LoadInfo selected, long pending, long requested) {
        period.selectedLoadInfos.add(selected);
        period.pendingSeekUs = pending;
        period.requestedSeekUs = requested;
        w.onPlaybackStarted(7, FrozenList.copyOf(new FixedList(new TrackTiming(a.uri, 90, 5))));
    }

    @Test
    public void rtspPlaybackStart() {
        LoaderWrapper la = lw(0);
        period.bufferedPositionUs = 1;
        // Pending equals requested (1000), so the loadable takes timestamp 90, sequence 5 and
        // start position 7, and the pending seek is cleared.
        start(la.loadInfo, 1000, 1000);
        RtpLoadable l = la.loadInfo.loadable;
        assertTrue(l.timestamp == 90 && l.sequenceNumber == 5 && l.seekPositionUs == 7 && period.pendingSeekUs == UNSET);
        // With the loadable's seek unset and requested 2000 differing from pending 1000, the
        // period seeks the client to 2000 and keeps 2000 as pending.
        l.seekPositionUs = UNSET;
        start(la.loadInfo, 1000, 2000);
        assertEquals(UNSET, l.seekPositionUs);
        assertTrue(period.pendingSeekUs == 2000 && period.client.seekPositionUs == 2000);
        // Track b has no entry in the timing list. Selecting it leaves the source non-seekable,
        // flags a discontinuity and clears the pending seek.
        start(lw(1).loadInfo, 3000, 3000);
        assertTrue(!source.seekable && period.notifyDiscontinuity && period.pendingSeekUs == UNSET);
        period.selectedLoadInfos.clear();
        // Over TCP with no seek pending, the stored retry position 500 is sent to the client and
        // then cleared.
        period.usingRtpTcp = true;
        period.tcpRetrySeekUs = 500;
        start(la.loadInfo, UNSET, UNSET);
        assertTrue(period.client.seekPositionUs == 500 && period.tcpRetrySeekUs == UNSET);
    }

    @Test
    public void rtspSessionAndErrors() {
        LoaderWrapper la = lw(0);
        // Announcing the timeline starts both loaders and marks the source seekable.
        assertTrue(la.loading && lw(1).loading && source.seekable);
        w.onTimelineRequestFailed("no timeline", null);
        assertEquals("no timeline", period.preparationError.getMessage());
        RtpLoadable l = la.loadInfo.loadable;
        IOException early = new IOException("early");
        // An error before preparation is not retried and becomes the preparation error.
        assertTrue(w.onError(l, 0, 0, early, 1) == TaskLoader.NO_RETRY && period.preparationError == early);
        w.onUpstreamFormatChanged();
        // The prepared flag only becomes visible after the main looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.prepared);
        IOException bind = new IOException(new BindException());
        // IOExceptions caused by a BindException return RETRY for the first three calls; the
        // fourth call returns something else.
        for (int i = 0; i < 4; i++) assertEquals(i < 3, w.onError(l, 0, 0, bind, 1) == TaskLoader.RETRY);
        // After the retries are used up, a plain error surfaces as a playback exception whose
        // message is the failing track's URI.
        w.onError(l, 0, 0, early, 1);
        assertEquals("rtsp://h/s/a", period.playbackException.getMessage());
        // A UDP-unsupported error switches the period to TCP, cancels the current loader and
        // rebuilds it with RTP/AVP/TCP transport. Once the period is already on TCP, the same
        // error is kept as the playback exception.
        w.onPlaybackError(new UdpUnsupportedException("udp"));
        assertTrue(period.usingRtpTcp && la.canceled);
        assertEquals("RTP/AVP/TCP", lw(0).loadInfo.transport);
        UdpUnsupportedException again = new UdpUnsupportedException("udp");
        w.onPlaybackError(again);
        assertSame(again, period.playbackException);
    }

    @Test
    public void rtspLoadCompleted() {
        LoaderWrapper la = lw(0);
        // Completing a load before any buffered position is set switches to TCP, just as a UDP
        // error does.
        w.onLoadCompleted(la.loadInfo.loadable, 0, 0);
        assertTrue(period.usingRtpTcp && la.canceled);
        LoaderWrapper retried = lw(0);
        // With 10 buffered, completion of the TCP loader cancels it and moves the client to state
        // 1.
        period.bufferedPositionUs = 10;
        w.onLoadCompleted(retried.loadInfo.loadable, 0, 0);
        assertTrue(retried.canceled && period.client.state == 1);
    }

    @Test
    public void rtspLoadRuns() throws Exception {
        LoaderWrapper la = lw(0);
        // Real load threads run here. The loop polls for up to 500 x 10 ms, idling the main looper
        // on each pass so posted callbacks run, until the period falls back to TCP.
        for (int i = 0; i < 500 && !period.usingRtpTcp; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(period.usingRtpTcp && la.canceled && lw(0).loadInfo.transport.equals("RTP/AVP/TCP"));
    }

    @Test
    public void rtspSourceTiming() {
        // Counts source listener notifications; each of the three period listener calls below adds
        // one.
        int[] told = {0};
        source.listeners.add(() -> told[0]++);
        // A 1000 to 4000 window gives durationUs 3,000,000, the 3000 difference times 1000. The
        // source is then seekable, not live and not a placeholder.
        period.listener.onSourceInfoRefreshed(new SessionTiming(1000, 4000));
        assertTrue(source.durationUs == 3_000_000 && source.seekable && !source.live && !source.placeholder);
        period.listener.onSeekingUnsupported();
        assertFalse(source.seekable);
        // An unset end time makes the source live and not seekable.
        period.listener.onSourceInfoRefreshed(new SessionTiming(0, UNSET));
        assertTrue(source.live && !source.seekable && told[0] == 3);
    }

    @Test
    public void rtspHeaders() {
        // Header builder with user agent, session id and CSeq 12. add trims both name and value
        // and normalises " transport " to Transport. addAll splits each line at its colon, with or
        // without a following space, and drops a line that has no colon.
        TypedWrapper h = new TypedWrapper("ua/1", "s1", 12);
        h.add(" transport ", " RTP/AVP ");
        h.addAll(Arrays.asList("Transport: RTP/AVP/TCP", "X-Own:v", "junk"));
        // Values for a repeated name are kept in insertion order under one key, after the standard
        // headers.
        assertEquals("{User-Agent=[ua/1], CSeq=[12], Session=[s1], Transport=[RTP/AVP, RTP/AVP/TCP], X-Own=[v]}",
                h.buildHeaders().values.toString());
        // No Session header is built when the session id is null.
        assertFalse(new TypedWrapper("ua/1", null, 1).buildHeaders().values.containsKey("Session"));
    }

    /**
     * Sets the static SDK level before each query, because the result depends on it.
     */
    int support(String mime, int sdk) {
        MediaUtil.SDK_INT = sdk;
        return new TypedWrapper(0).supportsFormat(new TrackFormat(mime));
    }

    @Test
    public void imageSupport() {
        // SDK_INT is static and shared, so the original value is saved here and written back at
        // the end.
        int sdk = MediaUtil.SDK_INT;
        // A null MIME type gives 0. WebP gives 4 already at SDK 21, HEIF needs 26 and AVIF needs
        // 34 to give 4, and GIF gives 1 even at 35.
        assertEquals(0, support(null, 35));
        assertEquals(4, support("image/webp", 21));
        assertEquals(1, support("image/heic", 25));
        assertEquals(4, support("image/heif", 26));
        assertEquals(1, support("image/avif", 33));
        assertEquals(4, support("image/avif", 34));
        assertEquals(1, support("image/gif", 35));
        MediaUtil.SDK_INT = sdk;
    }

    @Test
    public void timeSync() {
        TimeSyncCallback.Owner owner = new TimeSyncCallback.Owner();
        TypedWrapper w = new TypedWrapper(18, new TimeSyncCallback(owner));
        // With the clock offset uninitialised, completion records a failure and leaves the owner
        // unsynced. Once the offset is initialised, completion syncs the owner and a later error
        // is stored as its failure.
        ClockOffset.isInitialized = false;
        w.onLoadCompleted(null, 0, 0);
        assertTrue(!owner.synced && owner.failure != null);
        ClockOffset.isInitialized = true;
        w.onLoadCompleted(null, 0, 0);
        IOException e = new IOException();
        w.onError(null, 0, 0, e, 1);
        assertTrue(owner.synced && owner.failure == e);
    }

    @Test
    public void contentInfo() {
        ClipData clip = ClipData.newPlainText("l", "t");
        // Builder over the clip with SOURCE_INPUT_METHOD. build wraps a platform ContentInfo, as
        // the toString prefix shows, and FLAG_CONVERT_TO_PLAIN_TEXT reads back as 1.
        TypedWrapper b = new TypedWrapper(clip, ContentInfo.SOURCE_INPUT_METHOD);
        b.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        b.setExtras(new android.os.Bundle());
        b.setLinkUri(Uri.parse("http://127.0.0.1/x"));
        ContentCompat c = b.build().compat;
        assertTrue(c.getSource() == ContentInfo.SOURCE_INPUT_METHOD && c.getFlags() == 1 && c.getClip() == clip);
        assertNotNull(c.getWrapped().getLinkUri());
        assertTrue(c.toString().startsWith("ContentInfoCompat{ContentInfo{"));
    }

    @Test
    public void softInput() {
        ActivityController<Activity> ac = Robolectric.buildActivity(Activity.class).setup();
        Activity act = ac.get();
        EditText edit = new EditText(act);
        act.setContentView(edit);
        // The activity is made visible and its window focused first. The keyboard request runs on
        // the main looper, which is idled before the shadow keyboard state is read.
        ac.visible().windowFocusChanged(true);
        ((TypedWrapper) new TypedWrapper((View) edit).value).showSoftInput();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(edit.isFocused() && Shadows.shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void flagsComponentsListsAudio() {
        TypedWrapper f = new TypedWrapper(17);
        // addIf keeps only flags whose condition is true, so 5 is dropped.
        f.addIf(3, true);
        f.addIf(5, false);
        assertEquals("{3}", ((FlagBuilder) f.value).flags.toString());
        Component c = new Component();
        // Tag 19 over a ProviderPair and tag 0 over AssemblyInputs each create an object that
        // holds the first input as the same reference.
        assertSame(c, ((ComponentPair) new TypedWrapper(19, new ProviderPair(c, null)).create()).component);
        Piece p = new Piece();
        assertSame(p, ((Assembly) new TypedWrapper(0, new AssemblyInputs(p, null, null, null, null, null, null)).create()).first);
        FixedList list = new FixedList("x");
        assertEquals(list, (FrozenList) new TypedWrapper(list).value);
        // Default AudioSettings produce attributes with allowed capture policy 1.
        assertEquals(1, ((AudioAttributes) new TypedWrapper(new AudioSettings()).value).getAllowedCapturePolicy());
    }

    @Test
    public void profileResults() {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        TypedWrapper w = new TypedWrapper(0, r);
        IOException e = new IOException();
        // The result code is stored on the receiver and logged under the ProfileInstaller tag
        // together with its exception; logDiagnostic adds the second log entry.
        w.onResultReceived(7, e);
        w.logDiagnostic();
        java.util.List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("ProfileInstaller");
        assertTrue(r.resultCode == 7 && log.get(0).msg.equals("RESULT_IO_EXCEPTION") && log.get(0).throwable == e);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", log.get(1).msg);
    }

    @Test
    public void sheetInsets() {
        SheetDialog dialog = new SheetDialog(Robolectric.buildActivity(Activity.class).setup().get());
        TypedWrapper h = new TypedWrapper(0, dialog);
        // Insets are applied twice, but only one EdgeCallback is registered on the sheet
        // behaviour; it keeps the latest insets and the dialog's window.
        h.onApplyWindowInsets(null, new WindowInsetsState(null));
        WindowInsetsState insets = h.onApplyWindowInsets(null, new WindowInsetsState(null));
        EdgeCallback e = (EdgeCallback) dialog.behavior.callbacks.get(0);
        assertTrue(dialog.behavior.callbacks.size() == 1 && e.insets == insets && e.window == dialog.getWindow());
    }

    @Test
    public void currentContext() {
        // Returns App.appContext until App.instance.contextRef is cleared, and null after that.
        assertSame(App.appContext, TypedWrapper.currentContext());
        App.instance.contextRef.clear();
        assertNull(TypedWrapper.currentContext());
    }
}
