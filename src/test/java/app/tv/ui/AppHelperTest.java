/*
 * AppHelper takes different constructor arguments, and each test builds it for one role and checks
 * that role's effects under Robolectric. The roles include toasts, a progress dialog,
 * notifications, a post queue, fragment view callbacks, tab switching, media metadata, a decoder
 * registry, a Messenger, encoding, emoji spans, servlet config, action mode, HTML output, DLNA
 * casting, download progress, HLS variants, insets, locale and atomic files. The helper h passes
 * two arguments to AppHelper.
 */
package app.tv.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.*;
import android.text.Spannable;
import android.view.*;
import android.widget.*;
import androidx.emoji2.text.*;
import androidx.fragment.app.*;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.tornerix.android.xm.R;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    final Application app = RuntimeEnvironment.getApplication();

    static AppHelper h(Object first, Object second) {
        return new AppHelper(first, second);
    }

    @Test
    public void toasts() {
        AppHelper.showToast(R.string.device_offline);
        Toast first = ShadowToast.getLatestToast();
        AppHelper.showToast("x");
        AppHelper.showToast(0);
        AppHelper.showToast("");
        // Duration 1 is Toast.LENGTH_LONG. The first toast ends cancelled, and only two of the
        // four calls show a toast.
        assertTrue(first.getDuration() == 1 && shadowOf(first).isCancelled() && ShadowToast.shownToastCount() == 2);
        // The error message is the resource text, a newline, then the exception message.
        assertEquals(app.getString(R.string.device_offline) + "\nb", AppHelper.getErrorMessage(R.string.device_offline, new Exception("b")));
    }

    @Test
    public void progress() {
        Activity a = Robolectric.setupActivity(Activity.class);
        AppHelper.showProgress(a);
        Dialog first = ShadowDialog.getLatestDialog();
        AppHelper.showProgress(a);
        AppHelper.dismissProgress();
        AppHelper.dismissProgress();
        // Each showProgress call shows its own ButtonDialog holding a ProgressBar. After two
        // dismiss calls neither dialog is showing, and the extra dismiss does not throw.
        assertTrue(shadowOf((dialog.ButtonDialog) first).getView() instanceof ProgressBar && ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(first.isShowing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void notification() {
        var n = new Notification();
        var nm = shadowOf(app.getSystemService(NotificationManager.class));
        AppHelper.showNotification(n);
        // Without the POST_NOTIFICATIONS permission nothing is posted. Once the permission is
        // granted, the notification is posted with a null tag and id 9527.
        int denied = nm.size();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppHelper.showNotification(n);
        assertTrue(denied == 0 && nm.getNotification(null, 9527) == n);
        // With the useSideChannel extra, the notification goes into the compat side channel queue,
        // whose handler looper must be idled, and the manager ends up holding none.
        n.extras.putBoolean("android.support.useSideChannel", true);
        AppHelper.showNotification(n);
        var channel = core.NotificationManagerCompat.sSideChannelManager;
        shadowOf(channel.mHandler.getLooper()).idle();
        assertTrue(channel.queue.get(0).notif == n && nm.size() == 0);
    }

    @Test
    public void eventQueue() throws Exception {
        var q = new AppHelper();
        eventbus.PendingPost a = new eventbus.PendingPost(), b = new eventbus.PendingPost(), c = new eventbus.PendingPost();
        q.enqueue(a);
        q.enqueue(b);
        // The no-argument form is a FIFO queue: items come out in enqueue order, and poll gives
        // null when the queue is empty.
        assertTrue(q.poll() == a && q.poll() == b && q.poll() == null);
        new Thread(() -> q.enqueue(c)).start();
        // waitForValue blocks until the other thread enqueues c.
        assertSame(c, q.waitForValue());
        q.primary = a;
        // With primary set directly, enqueue rejects the item with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> q.enqueue(b));
    }

    @Test
    public void viewCreatedParentFirst() {
        Fragment parent = new Fragment(), child = new Fragment();
        parent.mFragmentManager = new FragmentManager(null, null);
        // The child's manager has parent as its parent fragment, so a dispatch on it also reaches
        // the parent manager's recursive callback.
        AppHelper up = parent.mFragmentManager.mLifecycleCallbacksDispatcher, own = new FragmentManager(null, parent).mLifecycleCallbacksDispatcher;
        var box = new FrameLayout(app);
        var adapter = new androidx.viewpager2.adapter.FragmentStateAdapter();
        List ups = (List) up.primary, owns = (List) own.primary;
        ups.add(new FragmentLifecycleCallbacksHolder(new pager.ViewCreatedCallback(child, adapter, new FrameLayout(app)), true));
        owns.add(new FragmentLifecycleCallbacksHolder(new pager.ViewCreatedCallback(child, adapter, box), false));
        var view = new View(app);
        own.dispatchViewCreated(child, view, false);
        // Both callbacks deregister after firing, leaving both lists empty, and the view is added
        // to box.
        assertTrue(view.getParent() == box && ups.isEmpty() && owns.isEmpty());
    }

    @Test
    public void showTab() {
        var fm = new FragmentManager(null, null);
        var tabs = h(fm, new FrameLayout(app));
        tabs.showTab(0);
        Fragment first = fm.findFragmentByTag("android:switcher:0");
        tabs.showTab(3);
        Fragment fourth = fm.mPrimaryNav;
        assertTrue(fourth instanceof fragment.FourthTabFragment && first.mHidden);
        tabs.showTab(0);
        // Switching back reuses the first fragment and hides the fourth, so only two fragments are
        // ever added.
        assertTrue(fm.mPrimaryNav == first && !first.mHidden && fourth.mHidden && fm.mAdded.size() == 2);
    }

    @Test
    public void mediaMetadata() {
        var c = new MediaController(app, new MediaSession(app, "t").getSessionToken());
        var media = h(new android.support.v4.media.session.MediaControllerImplApi21(c), null);
        // getMetadata returns null until the controller has metadata. After that it wraps the
        // framework object and its bundle values.
        assertNull(media.getMetadata());
        var md = new MediaMetadata.Builder().putLong("n", 7).build();
        shadowOf(c).setMetadata(md);
        var compat = media.getMetadata();
        assertTrue(compat.mBundle.getLong("n") == 7 && compat.mMetadataFwk == md);
    }

    @Test
    public void decoderRegistry() {
        var r = new AppHelper(11);
        r.getOrCreateList("b").add(new registry.DecoderEntry(InputStream.class, Drawable.class));
        r.getOrCreateList("a").add(new registry.DecoderEntry(Object.class, Bitmap.class));
        r.getOrCreateList("b").add(new registry.DecoderEntry(Object.class, Drawable.class));
        List got = r.getResourceClasses(FileInputStream.class, Object.class);
        // All three entries match FileInputStream, and each resource class appears once even
        // though Drawable matches twice.
        assertEquals(Arrays.asList(Drawable.class, Bitmap.class), got);
        r = new AppHelper(0);
        r.putCache(File.class, Bitmap.class, null, got);
        // putCache stores the list in the secondary map under a MultiClassKey built from the two
        // classes and the null third part.
        assertSame(got, ((Map) r.secondary).get(new imaging.MultiClassKey(File.class, Bitmap.class, null)));
    }

    @Test
    public void messenger() throws Exception {
        List<Message> got = new ArrayList<>();
        // Message.obtain copies the message, because the handler's message is recycled after
        // dispatch.
        var to = new Messenger(new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m))));
        h(to, null).sendMessage(3, new Bundle(), to);
        shadowOf(Looper.getMainLooper()).idle();
        var m = got.get(0);
        // sendMessage sets what to the given code, arg1 to 1 and replyTo to the given Messenger.
        assertTrue(m.what == 3 && m.arg1 == 1 && m.replyTo == to);
    }

    @Test
    public void encoder() {
        var drawable = new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        var encoder = h(new pool.BitmapPoolAdapter(), new encoder.BitmapEncoder());
        var file = new File(app.getCacheDir(), "e");
        // encode writes a non-empty file for the drawable and returns true.
        assertTrue(encoder.encode((engine.Resource) () -> drawable, file, null) && file.length() > 0 && encoder.getEncodeStrategy(null) == 2);
    }

    @Test
    public void emojiSpans() {
        var emoji = h(null, new emoji.SpanFactory());
        var excluded = new TypefaceEmojiRasterizer();
        excluded.oOoOoOo0oOo0o0oO = 4;
        // The emoji is the surrogate pair at indexes 1 and 2, so it spans 1 to 3. The rasterizer
        // with field 4 is accepted but yields no result.
        assertTrue(emoji.handleEmoji("a\uD83D\uDE00", 1, 3, excluded) && emoji.getResult() == null);
        emoji.handleEmoji("a\uD83D\uDE00", 1, 3, new TypefaceEmojiRasterizer());
        var result = (Spannable) emoji.getResult();
        // A plain rasterizer yields a Spannable with a TypefaceEmojiSpan starting at 1.
        assertEquals(1, result.getSpanStart(result.getSpans(0, 3, TypefaceEmojiSpan.class)[0]));
    }

    @Test
    public void servletConfig() {
        var entry = new holder.ServletEntry();
        entry.name = "s";
        var config = new AppHelper(entry);
        assertFalse(config.getInitParameterNames().hasMoreElements());
        entry.initParams = new HashMap(Collections.singletonMap("k", "v"));
        // Params set on the entry after construction are visible, so the config reads the entry on
        // each call.
        assertTrue(config.getInitParameter("k") == "v" && config.getInitParameterNames().nextElement() == "k" && config.getServletName() == "s");
    }

    @Test
    public void actionMode() {
        var d = new AppCompatDelegateImpl();
        d.mSubDecor = new FrameLayout(app);
        d.mActionModeView = d.mSubDecor;
        d.mActionMode = new actionmode.ActionMode();
        List<String> calls = new ArrayList<>();
        // The proxy answers every callback with the result of calls.add, which is true, so the
        // boolean callbacks return whatever the wrapped callback returned.
        var mode = h(java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {actionmode.ActionModeCallback.class}, (o, m, args) -> calls.add(m.getName())), d);
        mode.onDestroyActionMode(null);
        assertTrue(mode.onCreateActionMode(null, null) && mode.onPrepareActionMode(null, null) && mode.onActionItemClicked(null, null));
        // onDestroyActionMode clears the delegate's action mode and starts a fade animation, and
        // all four calls reach the wrapped callback.
        assertTrue(d.mActionMode == null && d.mFadeAnim != null && calls.size() == 4);
    }

    @Test
    public void htmlOutput() {
        var out = new StringBuilder();
        var html = new AppHelper(out, new nodes.OutputSettings());
        nodes.Node p = new nodes.Node("p", null), text = new nodes.Node("#text", "hi");
        html.head(p, 0);
        html.head(text, 1);
        html.tail(text, 1);
        html.tail(p, 0);
        // head writes the opening tag and the text, and tail writes the closing tag.
        assertEquals("<p>hi</p>", out.toString());
        // An unconnected PipedWriter throws IOException on write, which tail reports as
        // SerializationException.
        assertThrows(serialize.SerializationException.class, () -> h(new PipedWriter(), null).tail(p, 0));
    }

    /**
     * Wraps the session and a CastPlayer for item URL u, titled A, on a renderer over the given
     * service.
     */
    static AppHelper cast(dlna.DlnaSession s, org.fourthline.cling.model.meta.Service<?, ?> service) {
        var r = new app.dlna.DlnaRenderer(new org.fourthline.cling.controlpoint.ControlPoint(), service);
        return h(s, new cast.CastPlayer(new cast.CastController(r), new cast.CastItem("u", "A")));
    }

    @Test
    public void castCallbacks() {
        var session = new dlna.DlnaSession();
        var service = new org.fourthline.cling.model.meta.Service<>("SetAVTransportURI", "Play");
        var cb = cast(session, service);
        cb.onConnected();
        cb.onFailed();
        session.released = true;
        cb.onDisconnected();
        cb.onConnected();
        var in = service.invocations;
        // Across these five calls only two actions are invoked, SetAVTransportURI and then Play,
        // and one toast is shown.
        assertTrue(in.size() == 2 && in.get(1).action == "Play" && ShadowToast.shownToastCount() == 1);
        assertTrue(((String) in.get(0).inputs.get("CurrentURIMetaData")).contains("<dc:title>A</dc:title>"));
        var bare = new org.fourthline.cling.model.meta.Service<>("Play");
        cast(new dlna.DlnaSession(), bare).onConnected();
        // A service that offers only Play gets no invocation, and a toast reports the unsupported
        // action.
        assertTrue(bare.invocations.isEmpty() && ShadowToast.getTextOfLatestToast().equals("Service not support this action."));
    }

    @Test
    public void frameTiming() {
        var t = new frame.FrameTimer();
        boolean[] ran = {false};
        h((Runnable) () -> ran[0] = t.timeout == 100, t).applyFrameTiming();
        // The runnable records whether timeout was already 100 when it ran. The frame interval and
        // minimum interval end at 40 and 16.
        assertTrue(ran[0] && t.frameInterval == 40 && t.minInterval == 16);
    }

    @Test
    public void downloadProgress() {
        var dm = new download.DownloadManager();
        task.DownloadTask t = new task.DownloadTask(), stopped = new task.DownloadTask();
        t.name = "v";
        t.type = 1;
        stopped.stopped = true;
        var p = h(t, dm);
        p.onTsProgress(60f, 100, 3, 5, 1f);
        h(stopped, dm).onProgress(10f, 100, 10, 1f);
        // Segment progress sets state 3, stores the segment index and posts message 4 for the
        // task. A stopped task's progress is ignored.
        assertTrue(t.state == 3 && t.currentTs == 3 && dm.handler.hasMessages(4, t) && stopped.state == 0);
        p.onComplete(200);
        p.onProgress(10f, 100, 10, 1f);
        // After completion the file is named v_local.m3u8 and the state is 5. Message 6 is posted,
        // and later progress posts no message 4.
        assertTrue(t.fileName.equals("v_local.m3u8") && t.state == 5 && dm.handler.hasMessages(6) && !dm.handler.hasMessages(4));
    }

    @Test
    public void gcmMultiply() {
        long[][] table = new long[256][];
        Arrays.fill(table, new long[2]);
        table[1] = new long[] {0, 1};
        byte[] x = new byte[16];
        x[1] = 1;
        h(null, table).multiplyH(x);
        // Every row except row 1 shares one zero pair, so the single nonzero input byte selects
        // the only nonzero row.
        assertArrayEquals(new byte[] {1, (byte) 0xC2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, x);
    }

    @Test
    public void hlsPlaylists() throws Exception {
        var f = h(new hls.DefaultHlsPlaylistParserFactory(), Arrays.asList(0, 2));
        var text = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\na\n#EXT-X-STREAM-INF:BANDWIDTH=2\nb\n#EXT-X-STREAM-INF:BANDWIDTH=3\nc\n";
        for (var p : new upstream.Parser[] {f.createPlaylistParser(), f.createPlaylistParser(null, null)})
            assertEquals(Arrays.asList("a", "c"), ((hls.HlsMultivariantPlaylist) p.parse(null, new java.io.ByteArrayInputStream(text.getBytes()))).variants);
        // A playlist with EXTINF segments parses as a media playlist.
        assertTrue(f.createPlaylistParser().parse(null, new java.io.ByteArrayInputStream("#EXTM3U\n#EXTINF:1,\n0.ts".getBytes())) instanceof hls.HlsMediaPlaylist);
    }

    @Test
    public void pagerInsets() {
        var pager = new viewpager.ViewPager(app);
        var top = new View(app);
        top.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(1, 0, 3, 4));
        pager.addView(top);
        var in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 24, 3, 4)).build();
        // The child consumes the 24-pixel top inset, and the pager returns the child's result.
        assertEquals(Insets.of(1, 0, 3, 4), pager.dispatchApplyWindowInsets(in).getSystemWindowInsets());
        assertSame(WindowInsets.CONSUMED, pager.dispatchApplyWindowInsets(WindowInsets.CONSUMED));
    }

    @Test
    public void locale() {
        var prefs = app.getSharedPreferences("", 0);
        var language = h(prefs, Locale.CHINA);
        assertEquals(Locale.CHINA, language.getLocale());
        prefs.edit().putString("language_key", "{'language':'en','country':'US','variant':''}").commit();
        // Locale.CHINA is the fallback until language_key holds JSON, which is read on each call.
        assertEquals(Locale.US, language.getLocale());
    }

    @Test
    public void atomicFile() throws Exception {
        File file = new File(app.getCacheDir(), "s/f"), backup = new File(app.getCacheDir(), "s/b");
        var atomic = h(file, backup);
        try (OutputStream out = atomic.startWrite()) { out.write(1); }
        atomic.startWrite().close();
        try (OutputStream out = new FileOutputStream(file)) { out.write(new byte[3]); }
        // The second startWrite moved the 1-byte file to backup. This third one finds the backup
        // present, so it keeps it and discards the 3-byte file, leaving an empty new file.
        atomic.startWrite().close();
        assertTrue(backup.length() == 1 && file.length() == 0);
    }

    @Test
    public void animatorBoundsDecode() {
        var animator = ValueAnimator.ofFloat(0f, 1f);
        animator.start();
        // Cancelling the running animator through the callback jumps it to its end value of 1.
        h(animator, null).onAnimationCancel();
        var in = new decode.RecyclableBufferedInputStream(null, 64);
        var failing = new imaging.ExceptionPassthroughInputStream(null);
        var cb = h(in, failing);
        // onObtainBounds sets marklimit to 64, the buffer size given at construction.
        cb.onObtainBounds();
        var bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        failing.exception = new IOException();
        // onDecodeComplete recycles the bitmap and rethrows the exception recorded on the failing
        // stream.
        assertThrows(IOException.class, () -> cb.onDecodeComplete(bitmap, new pool.BitmapPoolAdapter()));
        assertTrue((Float) animator.getAnimatedValue() == 1f && in.marklimit == 64 && bitmap.isRecycled());
    }
}
