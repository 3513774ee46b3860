/*
 * Exercises MultiHelper, whose constructor arguments or integer tag decide what it does. Its roles
 * here are spider loading and caching, jar downloads checked against an MD5, URL preloading,
 * extractor sniffing, view model lookup, DRM session managers, image header reading and
 * transcoding, line reading, layout measuring, HTML element collection, small Android adapters and
 * download merge callbacks. Most tests call one method and then read the helper's primary,
 * secondary or tertiary slot by casting it. Network tests use a local MockWebServer, and results
 * posted to the main looper arrive only after idling it.
 */
package helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.*;
import androidx.fragment.app.OoOoOo0o0OoO0oOo_2;
import androidx.lifecycle.*;
import audioproc.AudioStage;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.github.catvod.crawler.*;
import com.tornerix.android.tv.bean.Site;
import datasource.SourceReader;
import dispatch.FrameDispatcher;
import drm.*;
import extractor.*;
import java.io.*;
import java.util.*;
import mediaitem.*;
import model.DefaultModel;
import nodes.HtmlElement;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transcode.BytesTranscoder;
import widgets.*;

@RunWith(RobolectricTestRunner.class)
public class MultiHelperTest {
    /**
     * Spiders are cached by key. A second request for "k" returns the first instance even with a
     * different extension. A csp_ class with the jar "/j" yields SpiderNull.
     */
    @Test public void spiders() {
        MultiHelper h = new MultiHelper(17);
        Spider js = h.getSpider("k", "a.js", "e", null);
        assertSame(js, h.getSpider("k", "a.js", "", null));
        assertTrue(h.getSpider("c", "csp_D", "", "/j") instanceof SpiderNull);
        ((Map) ((OoOo0oOoO0Oo0Oo0_2) h.secondary).oOoOoO0oOoO0OoOo).put("p", new Spider() {
            public Object[] proxyLocal(Map<String, String> p) { return new Object[]{p.get("do")}; }
        });
        h.setRecent("p", "a.py", null);
        assertEquals("py", h.proxyLocal(Map.of("do", "py"))[0]);
        Site site = new Site("S");
        site.key = "s";
        site.api = "b.js";
        // resolveSpider finds the site by siteKey in the global vod config, and a .js api yields
        // the quickjs crawler Spider.
        config.Configs.vod.sites.add(site);
        assertTrue(MultiHelper.resolveSpider(Map.of("siteKey", "s")) instanceof com.tornerix.quickjs.crawler.Spider);
    }

    @Test public void jarSpider() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("JAR"));
        // The jar spec is the URL, then ";md5;", then the MD5 of the expected body.
        String jar = server.url("/s.jar") + ";md5;" + app.hash.Md5Util.md5("JAR");
        MultiHelper h = new MultiHelper(17);
        // No spider class loads from this body, so SpiderNull comes back. The download is still
        // kept: the repeat call and a second helper make no new request, and other's primary map
        // holds it under KeyUtil.toKey(jar).
        assertTrue(h.getSpider("c", "csp_D", "", jar) instanceof SpiderNull);
        h.getSpider("c", "csp_D", "", jar);
        MultiHelper other = new MultiHelper(17);
        other.getSpider("c", "csp_D", "", jar);
        assertEquals(1, server.getRequestCount());
        assertTrue(((Map) ((app.dlna.DlnaRenderer) other.primary).primary).containsKey(com.github.catvod.utils.KeyUtil.toKey(jar)));
        // A body whose MD5 does not match the spec is not stored.
        server.enqueue(new MockResponse().setBody("BAD"));
        String bad = server.url("/b.jar") + ";md5;" + app.hash.Md5Util.md5("JAR");
        other.getSpider("b", "csp_D", "", bad);
        assertFalse(((Map) ((app.dlna.DlnaRenderer) other.primary).primary).containsKey(com.github.catvod.utils.KeyUtil.toKey(bad)));
    }

    @Test public void pythonSpider() {
        MultiHelper h = new MultiHelper(17);
        // The first python spider keeps extension "x"; a later call with the same key and an empty
        // extension returns that same instance.
        Spider py = h.getSpider("p", "a.py", "x", null);
        assertEquals("x", py.extend);
        assertSame(py, h.getSpider("p", "a.py", "", null));
    }

    @Test public void jsSpiderLoadsScript() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("var s;"));
        var js = (com.tornerix.quickjs.crawler.Spider) new MultiHelper(17).getSpider("k", server.url("/a.js").toString(), "", null);
        // Tag 4 fetches the script, and the joined assert expects the body "var s;" and exactly 1
        // request. Tag 12 then leaves job null.
        new OoO0oOoO0o0OoOo0_2(4, js).run();
        assertEquals("var s;" + 1, js.script + server.getRequestCount());
        new OoO0oOoO0o0OoOo0_2(12, js).run();
        assertNull(js.job);
    }

    @Test public void preload() throws Exception {
        MockWebServer server = new MockWebServer(), gone = new MockWebServer();
        for (String b : List.of("a", "b", "c")) server.enqueue(new MockResponse().setBody(b));
        for (MockWebServer s : List.of(server, gone)) s.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The second server is shut down after its URL is taken, so that URL refuses connections.
        String refused = gone.url("/").toString();
        gone.shutdown();
        List<List> got = new ArrayList<>();
        // Each URL list gets its own helper, whose callback appends the list of fetched bodies.
        // Refused URLs add nothing, so the three results are {a, b}, [c] and [].
        for (List<String> urls : List.of(List.of(server.url("/1").toString(), server.url("/2").toString()), List.of(server.url("/3").toString(), refused), List.of(refused))) {
            MultiHelper h = new MultiHelper(null, null, null, 23);
            h.callback = (callback.ListCallback) got::add;
            h.preload(urls);
        }
        // Callbacks only arrive after the main looper is idled; the first result is compared as a
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("a", "b"), new HashSet<>(got.get(0)));
        assertEquals(List.of(List.of("c"), List.of()), got.subList(1, 3));
    }

    /**
     * Builds a SignatureExtractor over the bytes of s; prepare uses the first extractor whose
     * bytes the input starts with.
     */
    static StreamExtractor sig(String s) { return new SignatureExtractor(s.getBytes()); }

    @Test public void prepare() throws Exception {
        StreamExtractor ts = sig("TS"), mp4 = sig("MP4X");
        MultiHelper h = new MultiHelper(new ExtractorFactory(sig("LONG"), ts, mp4));
        // Only MP4X matches the start of "MP4X..", so mp4 becomes the active extractor, and the
        // reported input position is the 7 passed in.
        h.prepare(new SourceReader(new ByteArrayInputStream("MP4X..".getBytes())), Uri.EMPTY, Map.of(), 7, -1, null);
        assertSame(mp4, h.secondary);
        assertEquals(7, h.getCurrentInputPosition());
        MultiHelper none = new MultiHelper(new ExtractorFactory(ts, sig("X")));
        SourceReader in = new SourceReader(new ByteArrayInputStream("??".getBytes()));
        // When no extractor matches, ParseFailure lists each extractor's simple class name in
        // order.
        Exception e = assertThrows(parse.ParseFailure.class, () -> none.prepare(in, Uri.EMPTY, null, 0, -1, null));
        assertTrue(e.getMessage().startsWith("None of the available extractors (SignatureExtractor, SignatureExtractor)"));
    }

    public static class OtherModel extends oOoOoO0oO0oOoOoO_2 {}

    @Test public void viewModels() {
        // The second argument supplies "reg". get writes it back into the cached model on every
        // retrieval, even after the field was set to null.
        MultiHelper h = new MultiHelper(new oOoOo0Oo0OoOo0Oo_2(), new OoOo0O0oOo0oO0Oo_2("life", "reg"));
        var model = h.get(DefaultModel.class);
        model.registry = null;
        assertSame(model, h.get(DefaultModel.class));
        assertEquals("reg", model.registry);
        // Storing another class under DefaultModel's default key, which is the DefaultKey prefix
        // plus the class name, clears the cached model.
        h.getWithKey(OtherModel.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:model.DefaultModel");
        assertTrue(model.cleared);
        // An anonymous subclass has no canonical name, and get rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> h.get(new oOoOoO0oO0oOoOoO_2() {}.getClass()));
    }

    @Test public void drm() {
        // An entry without DRM settings gets the shared UNSUPPORTED manager. An HTTP license URI
        // gives a pool whose HTTP callback carries the request headers, and the same entry returns
        // the cached pool. New settings with license URI "{}" give LocalDrmCallback.
        MultiHelper h = new MultiHelper(25);
        MediaEntry entry = new MediaEntry();
        assertSame(DrmSessionSource.UNSUPPORTED, h.getDrmSessionManager(entry));
        DrmSettings s = entry.localConfig.drmSettings = new DrmSettings();
        s.scheme = UUID.randomUUID();
        s.licenseUri = Uri.parse("http://127.0.0.1/lic");
        s.licenseRequestHeaders.put("X", "1");
        var pool = (DrmSessionPool) h.getDrmSessionManager(entry);
        assertEquals("1", ((license.HttpDrmCallback) pool.callback).keyRequestProperties.get("X"));
        assertSame(pool, h.getDrmSessionManager(entry));
        entry.localConfig.drmSettings = s = new DrmSettings();
        s.scheme = UUID.randomUUID();
        s.licenseUri = Uri.parse("{}");
        assertTrue(((DrmSessionPool) h.getDrmSessionManager(entry)).callback instanceof localdrm.LocalDrmCallback);
    }

    @Test public void jpegOrientation() throws Exception {
        byte[] jpg = {-1, -40, -1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, -1, -39};
        // The header is parsed by DefaultImageHeaderParser with a BufferPool, and this stream
        // reports orientation 6.
        MultiHelper h = new MultiHelper(new util.SourceStream(new ByteArrayInputStream(jpg)),
                new ArrayList<>(List.of(new DefaultImageHeaderParser())), new pool.BufferPool());
        assertEquals(6, h.getImageOrientation());
    }

    @Test public void imageHeader() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MultiHelper h = new MultiHelper(new util.SourceStream(new ByteArrayInputStream(png.toByteArray())),
                new ArrayList<>(List.of(new DefaultImageHeaderParser())), new pool.BufferPool());
        // Type and orientation are read before decoding, yet the decode still sees the full 2 x 2
        // PNG; this PNG reports orientation -1.
        assertEquals(ImageHeaderParser.ImageType.PNG, h.getImageType());
        assertEquals(-1, h.getImageOrientation());
        assertEquals(2, h.decodeBitmap(new BitmapFactory.Options()).getWidth());
        var s = ((com.bumptech.glide.load.data.OoOo0oO0o0o0oOo0) h.primary).oOoO0OoO0oOo0oOo;
        // stopGrowingBuffers sets the stream's mark limit to its current buffer length.
        h.stopGrowingBuffers();
        assertEquals(s.getBuffer().length, s.getMarkLimit());
    }

    @Test public void transcode() {
        // A BitmapDrawable gives a non-null transcoded resource, an AnimatedDrawable returns its
        // own byte array, and a ColorDrawable gives null.
        MultiHelper h = new MultiHelper(new pool.BitmapStore(), new BytesTranscoder(), new BytesTranscoder(), 6);
        assertNotNull(h.transcode(new resource.ResourceHolder(new BitmapDrawable(null, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))), null));
        byte[] gif = {1};
        assertSame(gif, h.transcode(new resource.ResourceHolder(new gif.AnimatedDrawable(gif)), null).get());
        assertNull(h.transcode(new resource.ResourceHolder(new ColorDrawable()), null));
    }

    @Test public void lines() throws Exception {
        // next returns queued lines first, then reader lines trimmed with blank lines skipped, and
        // throws NoSuchElementException once both sources are empty.
        MultiHelper h = new MultiHelper(new ArrayDeque<>(List.of("q")), new BufferedReader(new StringReader(" a \n\n b")));
        assertEquals(List.of("q", "a", "b"), List.of(h.next(), h.next(), h.next()));
        assertThrows(NoSuchElementException.class, h::next);
    }

    @Test public void measure() {
        LayoutContainer c = new LayoutContainer();
        MultiHelper h = new MultiHelper(c);
        LayoutWidget w = new LayoutWidget();
        // Behaviours 1 and 2 keep the set width of 10 and take height 50 from the measurer.
        // Encoded as width x 100 + height, that gives 1050, and measure returns false.
        w.dimensionBehaviours = new int[]{1, 2};
        w.setWidth(10);
        assertFalse(h.measure(new WidgetMeasurer(50), w, true));
        assertEquals(10 * 100 + 50, w.getWidth() * 100 + w.getHeight());
        // After solveLinearSystem with 8 and 20, minWidth (starting at -4) plus the child's width
        // must total 8, written as 0 + 8.
        c.minWidth = -4;
        c.children.add(w);
        h.solveLinearSystem(c, 8, 20);
        assertEquals(0 + 8, c.minWidth + w.getWidth());
    }

    @Test public void ratioMeasure() {
        LayoutWidget w = new LayoutWidget();
        // With both behaviours 3, ratio 2 and match default 4 on width, the result is still width
        // 30 and height 50, encoded as 3050.
        w.dimensionBehaviours = new int[]{3, 3};
        w.dimensionRatio = 2;
        w.resolvedMatchDefaults = new int[]{4, 0};
        w.setWidth(30);
        new MultiHelper(new LayoutContainer()).measure(new WidgetMeasurer(50), w, true);
        assertEquals(30 * 100 + 50, w.getWidth() * 100 + w.getHeight());
    }

    @Test public void head() {
        List list = new select.ElementList();
        // Filter "a" matches the tag "A" but not "b", so one element is collected.
        MultiHelper h = new MultiHelper(null, list, new select.ElementFilter("a"), 4);
        h.head(new HtmlElement("A"), 1);
        h.head(new HtmlElement("b"), 1);
        assertEquals(1, list.size());
    }

    /**
     * A plain View that also implements touch.TouchTarget, used for the gesture role.
     */
    static class Target extends View implements touch.TouchTarget {
        Target() { super(RuntimeEnvironment.getApplication()); }
    }

    @Test public void smallRoles() {
        MultiHelper states = new MultiHelper(1);
        // addState appends one entry to the primary list.
        states.addState(new int[]{1}, android.animation.ValueAnimator.ofInt(0, 1));
        assertEquals(1, ((List) states.primary).size());
        // An empty stage array yields a chain whose second stage is a PitchShifter, and a null
        // back handler yields Api34BackDelegate.
        assertTrue(((AudioStage[]) new MultiHelper(new AudioStage[0]).primary)[1] instanceof audioproc.PitchShifter);
        assertTrue(new MultiHelper((back.BackHandler) null, null).primary instanceof back.Api34BackDelegate);
        List<View> clicks = new ArrayList<>();
        Target t = new Target();
        t.setOnClickListener(clicks::add);
        // A down at time 0 and an up at 9 ms, both at the same point, count as one tap and fire
        // the target's click listener once.
        GestureDetector g = (GestureDetector) new MultiHelper(t).primary;
        g.onTouchEvent(MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        g.onTouchEvent(MotionEvent.obtain(0, 9, 1, 1, 1, 0));
        assertEquals(List.of(t), clicks);
        FrameDispatcher d = new FrameDispatcher();
        ((Choreographer.FrameCallback) new MultiHelper(d).tertiary).doFrame(5_000_000L);
        assertEquals(5, d.lastFrameTime);
        var fragment = new OoOoOo0o0OoO0oOo_2();
        fragment.context = RuntimeEnvironment.getApplication();
        // With the real context, the binding finds its text view. The context wrapper below
        // supplies an inflater that returns an empty LinearLayout, so building the binding throws,
        // naming the missing input view.
        assertNotNull(((databinding.DialogLinkBinding) new MultiHelper(fragment).primary).text);
        fragment.context = new android.content.ContextWrapper(fragment.context) {
            public Object getSystemService(String name) {
                return new LayoutInflater(getBaseContext()) {
                    public LayoutInflater cloneInContext(android.content.Context c) { return this; }
                    public View inflate(int id, ViewGroup root, boolean attach) { return new android.widget.LinearLayout(getBaseContext()); }
                };
            }
        };
        var e = assertThrows(NullPointerException.class, () -> new MultiHelper(fragment));
        assertEquals("Missing required view with ID: com.tornerix.android.xm:id/input", e.getMessage());
    }

    @Test public void merge() throws Exception {
        // Temporary paths for the merged output and one leftover .ts segment.
        File dir = java.nio.file.Files.createTempDirectory("m").toFile(), out = new File(dir, "merged.mp4"), ts = new File(dir, "0.ts");
        var task = new task.DownloadTask();
        var manager = download.DownloadManager.getInstance();
        MultiHelper h = new MultiHelper(out.getPath(), manager, task, 24);
        out.createNewFile();
        // A failed transform deletes the output and posts message 4 for the task on the manager
        // handler; that message is removed before the success case runs.
        h.onTransformFailed(1);
        assertFalse(out.exists());
        assertTrue(manager.handler.hasMessages(4, task));
        manager.handler.removeMessages(4);
        out.createNewFile();
        ts.createNewFile();
        // Success keeps the output, deletes the .ts segment, and sets mimeType to video/mp4 and
        // state to 3, as the joined string checks.
        h.onTransformFinished();
        assertTrue(manager.handler.hasMessages(4, task));
        assertEquals("video/mp4" + 3, task.mimeType + task.state);
        assertTrue(out.exists() && !ts.exists());
    }

    @Test public void contentInfo() {
        ClipDescription desc = new ClipDescription("l", new String[0]);
        Uri a = Uri.parse("c://a"), l = Uri.parse("http://l");
        // Tag 9 returns the content URI, description and link URI given in that order.
        MultiHelper h = new MultiHelper(a, desc, l, 9);
        assertEquals(List.of(a, desc, l), List.of(h.getContentUri(), h.getDescription(), h.getLinkUri()));
        // With primary set to null, put creates a new map in it.
        h.primary = null;
        h.put("k", "v");
        assertEquals("v", ((Map) h.primary).get("k"));
        // A helper built from one String prints that name followed by the linked holder's content
        // in braces.
        MultiHelper named = new MultiHelper("N");
        script.ScriptHolder item = new script.ScriptHolder();
        item.content = new int[]{1, 2};
        ((script.ScriptHolder) named.secondary).link = item;
        assertEquals("N{[1, 2]}", named.toString());
    }
}
