package app.dlna;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.binding.SelectionHolder;
import app.cast.ActionResultListener;
import app.config.ConfigStore;
import app.dispatch.SourceEventDispatcher;
import app.download.TaskItem;
import app.drm.DrmEventListener;
import app.hash.Md5Util;
import app.history.HistoryCallback;
import app.holder.RecyclerHolder;
import app.listener.LiveCallback;
import app.listener.SiteCallback;
import app.load.MediaLoadData;
import app.source.*;
import com.github.catvod.utils.SiteSettings;
import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.adapter.SiteAdapterHelper;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import dialog.ButtonDialog;

@RunWith(RobolectricTestRunner.class)
public class DlnaJobsTest {
    public static class Screen extends Activity implements SiteCallback, LiveCallback {}

    public static class HistoryScreen extends Fragment implements HistoryCallback {}

    final Activity activity = Robolectric.buildActivity(Screen.class).setup().get();
    final List<String> results = new ArrayList<>();
    final ActionResultListener listener = new ActionResultListener() {
        public void onSuccess() { results.add("ok"); }
        public void onFailure(String message) { results.add(message); }
    };

    @Test
    public void castSetUriPlayAndLastChange() {
        Service<?, ?> service = new Service<>("SetAVTransportURI");
        DlnaRenderer renderer = new DlnaRenderer(new ControlPoint(), service);
        renderer.setAVTransportURI("http://h/a?x=1&y=2", "A<B>", listener);
        renderer.play();
        assertEquals(List.of("ok"), results);
        assertEquals(1, service.invocations.size());
        String metadata = (String) service.invocations.get(0).inputs.get("CurrentURIMetaData");
        assertTrue(metadata.contains("<dc:title>A&lt;B&gt;</dc:title>"));
        assertTrue(metadata.contains(">http://h/a?x=1&amp;y=2</res>"));
        new DlnaRenderer(new ControlPoint(), new Service<>()).setAVTransportURI("u", "t", listener);
        assertEquals("Service not support this action.", results.get(1));
        Map<String, String> got = new HashMap<>();
        renderer.subscribe(got::putAll, new LastChangeParser());
        service.sendEvent(Map.of("LastChange", "<Event><InstanceID val=\"0\"><TransportState val=\"PLAYING\"/></InstanceID></Event>"));
        assertEquals("PLAYING", got.get("TransportState"));
    }

    @Test
    public void siteLiveAndHistoryDialogs() {
        ConfigStore.site.sites = new ArrayList<>();
        for (String name : "Alpha,beta,ALPINE,d,e,f,g,h,i,j".split(",")) ConfigStore.site.sites.add(new Site(name));
        ConfigStore.site.home = ConfigStore.site.sites.get(2);
        Utils.put(true, "site_search");
        DlnaRenderer site = new DlnaRenderer(activity, 9);
        site.setSubtitleSource();
        ShadowLooper.idleMainLooper();
        SelectionHolder holder = (SelectionHolder) site.secondary;
        assertTrue(((ButtonDialog) site.extra).isShowing());
        assertEquals(View.VISIBLE, holder.layout.getVisibility());
        assertEquals(2, ((CustomRecyclerView) holder.recycler).selectedPosition);
        ((EditText) holder.input).setText("alp");
        assertEquals(2, ((SiteAdapterHelper) site.tertiary).items.size());
        ConfigStore.site.sites = new ArrayList<>(ConfigStore.site.sites.subList(0, 3));
        DlnaRenderer few = new DlnaRenderer(activity, 9);
        few.setSubtitleSource();
        assertEquals(View.GONE, ((SelectionHolder) few.secondary).layout.getVisibility());
        ConfigStore.site.sites = new ArrayList<>();
        DlnaRenderer none = new DlnaRenderer(activity, 9);
        none.setSubtitleSource();
        assertFalse(((ButtonDialog) none.extra).isShowing());

        ConfigStore.live.lives = new ArrayList<>(List.of(new Live("a"), new Live("b")));
        ConfigStore.live.home = ConfigStore.live.lives.get(1);
        DlnaRenderer live = new DlnaRenderer(activity, 8);
        live.setSubtitleSource();
        ShadowLooper.idleMainLooper();
        assertTrue(((ButtonDialog) live.extra).isShowing());
        assertEquals(1, ((RecyclerHolder) live.secondary).recycler.selectedPosition);

        HistoryScreen fragment = new HistoryScreen();
        fragment.mActivity = activity;
        DlnaRenderer history = new DlnaRenderer(10, fragment);
        assertSame(history.tertiary, ((RecyclerHolder) history.primary).recycler.getAdapter());
        assertTrue(history.extra instanceof ButtonDialog);
    }

    @Test
    public void spiderJarsBySpec() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("jar1"));
        server.enqueue(new MockResponse().setBody("PNG**" + Base64.getEncoder().encodeToString("jar2".getBytes())));
        String url = server.url("/a.jar").toString();
        DlnaRenderer jars = new DlnaRenderer(18);
        jars.loadJar("http", url);
        assertEquals("jar1", Files.readString(SiteSettings.jarFile(url).toPath()));
        jars.loadJar("img", "img+" + url);
        assertEquals("jar2", Files.readString(SiteSettings.jarFile("img+" + url).toPath()));
        jars.loadJar("md5", url + ";md5;" + Md5Util.md5("jar1"));
        assertEquals(2, server.getRequestCount());
        File local = new File(activity.getFilesDir(), "l.jar");
        Files.writeString(local.toPath(), "x");
        jars.loadJar("file", "file://" + local);
        jars.loadJar("assets", "assets://b.jar");
        assertEquals(Set.of("http", "img", "md5", "file", "assets"), ((Map<?, ?>) jars.primary).keySet());
        server.shutdown();
    }

    @Test
    public void mergeRetryFinishesTask() throws Exception {
        File dir = Files.createTempDirectory("m3u8").toFile();
        TaskItem task = new TaskItem("http://h/v.m3u8");
        task.path = dir + "/v.m3u8";
        String name = Md5Util.md5(task.url);
        Files.writeString(new File(dir, name + "_local_key_url.m3u8").toPath(), "#EXTM3U\n0.ts\n1.ts\n");
        Files.writeString(new File(dir, "0.ts").toPath(), "ab");
        Files.writeString(new File(dir, "1.ts").toPath(), "cd");
        List<TaskItem> done = new ArrayList<>();
        new DlnaRenderer(null, task, (app.downloader.TaskCallback) done::add, null, 16).onTransformFailed(-1);
        assertEquals(List.of(task), done);
        assertEquals("merged.mp4", task.name);
        assertEquals("video/mp4", task.mime);
        assertEquals(3, task.status);
        assertEquals(List.of(name + "_merged.mp4"), List.of(dir.list()));
        assertEquals("abcd", Files.readString(new File(task.path).toPath()));
    }

    @Test
    public void sourceEventsAreMappedForTheChild() {
        List<Object[]> calls = new ArrayList<>();
        Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SourceEventListener.class, DrmEventListener.class}, (p, m, a) -> calls.add(a));
        CompositeSource source = new CompositeSource();
        source.addChild("c", 2, 1000);
        source.eventDispatcher.listeners.add((SourceEventListener) recorder);
        source.drmEventDispatcher.listeners.add((DrmEventListener) recorder);
        DlnaRenderer events = new DlnaRenderer(source, "c");
        MediaPeriodId period = new MediaPeriodId("p");
        events.onLoadStarted(0, period, new LoadEventInfo(), new MediaLoadData(1, 2, null, 0, null, 100, 200));
        events.onDrmKeysLoaded(1, period);
        assertEquals(2, calls.get(0)[0]);
        assertSame(period, calls.get(0)[1]);
        assertEquals(1100, ((MediaLoadData) calls.get(0)[3]).mediaStartTimeMs);
        assertEquals(1200, ((MediaLoadData) calls.get(0)[3]).mediaEndTimeMs);
        assertEquals(3, calls.get(1)[0]);
    }
}
