/*
 * Robolectric tests for DlnaRenderer, a class whose many constructors each set it up for a
 * different job and leave state in generic fields primary, secondary, tertiary and extra that the
 * tests cast back to concrete types. Each test builds one instance, calls the method for that job
 * and checks either the return value or those fields. The jobs range from subtitle parsing, audio
 * volume and accessibility actions to fragment storage, address choice, casting, selection
 * dialogs, jar loading, segment merging and event forwarding. The activity, results and listener
 * fields are rebuilt for each test method, since JUnit makes a new instance per test.
 */
package app.dlna;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.*;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.*;

import androidx.emoji2.text.oOoOo0O0Oo0O0o0o_2;
import androidx.fragment.app.*;
import androidx.viewpager2.widget.ViewPager2;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.*;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import app.accessibility.AccessibilityAction;
import app.actionmode.*;
import app.binding.SelectionHolder;
import app.cast.ActionResultListener;
import app.collection.SimpleMap;
import app.compat.AccessibilityHelper;
import app.config.ConfigStore;
import app.dash.BaseAddress;
import app.download.TaskItem;
import app.drm.DrmEventListener;
import app.emoji.EmojiMetadataList;
import app.hash.Md5Util;
import app.holder.RecyclerHolder;
import app.listener.*;
import app.load.MediaLoadData;
import app.menu.SupportMenu;
import app.menuitem.SupportMenuItem;
import app.source.*;
import app.text.SubtitleCue;
import app.theme.*;
import com.github.catvod.utils.*;
import com.tornerix.android.tv.bean.*;
import com.tornerix.android.tv.ui.adapter.SiteAdapterHelper;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.xm.R;
import dialog.ButtonDialog;

@RunWith(RobolectricTestRunner.class)
public class DlnaRendererTest {
  Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Joins fixed segments into one array; passing false drops the middle segment, and then the
   * parse is expected to yield no cues.
   */
  static byte[] pgs(boolean palette) {
    var out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {0x16, 0, 19, 0, 4, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0});
    if (palette) out.writeBytes(new byte[] {0x14, 0, 7, 0, 0, 1, (byte) 255, (byte) 128, (byte) 128, (byte) 255});
    out.writeBytes(new byte[] {0x15, 0, 13, 0, 0, 0, (byte) 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1, (byte) 0x80, 0, 0});
    return out.toByteArray();
  }

  @Test
  public void pgsCue() {
    var deflater = new Deflater();
    byte[] raw = pgs(true), zipped = new byte[200];
    deflater.setInput(raw);
    deflater.finish();
    // n is the compressed length, and only those bytes are passed, so parseLegacy must accept
    // deflated input.
    var n = deflater.deflate(zipped);
    var subtitle = new DlnaRenderer(0).parseLegacy(Arrays.copyOf(zipped, n), 0, n);
    var cue = (SubtitleCue) subtitle.cues.get(0).cues.get(0);
    // The decoded bitmap's pixel at (1, 0) must be opaque white.
    assertEquals(0xFFFFFFFF, cue.bitmap.getPixel(1, 0));
    // Without the palette segment the parse still gives a cue group, but it holds no cues.
    assertTrue(new DlnaRenderer(0).parseLegacy(pgs(false), 0, pgs(false).length).cues.get(0).cues.isEmpty());
  }

  @Test
  public void audio() {
    var audio = (android.media.AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    // Stream 3 is AudioManager.STREAM_MUSIC.
    var max = audio.getStreamMaxVolume(3);
    audio.setStreamVolume(3, max / 2, 0);
    var r = new DlnaRenderer(ctx);
    // Volume is reported as a percent of the max with integer division: at a max of 15, volume 7
    // gives 700 / 15 = 46.
    assertEquals((max / 2) * 100L / max, (long) ((UnsignedIntegerTwoBytes) r.tertiary).getValue());
    // Setting 100 percent maps back to the stream's max volume.
    r.setChannelVolume("Master", new UnsignedIntegerTwoBytes(100));
    assertEquals(max, audio.getStreamVolume(3));
  }

  @Test
  public void actionMode() {
    List<Object> seen = new ArrayList<>();
    // Records each callback's arguments in call order so the asserts can see what the renderer
    // passed through.
    var cb = new ActionMode.Callback() {
      public boolean onCreateActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
      public boolean onPrepareActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
      public boolean onActionItemClicked(ActionMode m, MenuItem item) { return seen.add(item); }
      public void onDestroyActionMode(ActionMode m) { seen.add(m); }
    };
    var r = new DlnaRenderer(ctx, cb);
    var menu = new SupportMenu(ctx);
    var mode = new SupportActionMode(menu, r);
    assertTrue(r.onActionCreate(mode, menu));
    mode.invalidate();
    r.onActionItemClicked(mode, new SupportMenuItem(ctx, 0, 7, 0, "x"));
    mode.finish();
    // seen holds, in order: create's mode and menu, prepare's mode and menu from invalidate, the
    // clicked item and destroy's mode; the same wrapper must serve the whole session.
    assertSame(mode, ((ActionModeWrapper) seen.get(0)).wrapped);
    assertSame(seen.get(0), seen.get(2));
    assertSame(seen.get(1), seen.get(3));
    assertEquals(7, ((MenuItem) seen.get(4)).getItemId());
    assertSame(seen.get(0), seen.get(5));
  }

  @Test
  public void emoji() {
    ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
    b.putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4).putInt(8, 8).putInt(12, 4).putInt(16, 1)
        .putInt(20, 24).putShort(24, (short) 18).putShort(26, (short) 12).putShort(28, (short) 4)
        .putShort(40, (short) 8).putInt(44, 20).putInt(48, 0x1F600).putInt(52, 4).putInt(56, 2)
        .putInt(60, 0x1F600).putInt(64, 0x1F3FB);
    var repo = new DlnaRenderer(Typeface.DEFAULT, new EmojiMetadataList(b, 8));
    // The repository's char array starts with the first code point of the sequence.
    assertEquals(0x1F600, Character.codePointAt((char[]) repo.secondary, 0));
    var root = (oOoOo0O0Oo0O0o0o_2) repo.tertiary;
    // The trie must hold data at the node reached by the two code points in order.
    assertNotNull(root.children.get(0x1F600).children.get(0x1F3FB).data);
  }

  /**
   * Collects the ids of the accessibility actions currently set on v.
   */
  static Set<Integer> ids(View v) {
    Set<Integer> ids = new HashSet<>();
    for (AccessibilityAction a : AccessibilityHelper.actions(v)) ids.add(a.id);
    return ids;
  }

  @Test
  public void pagerActions() {
    var pager = new ViewPager2(ctx);
    var r = new DlnaRenderer(pager);
    r.onPageChanged();
    // With no adapter set, no page actions are added.
    assertTrue(ids(pager).isEmpty());
    pager.setAdapter(new ViewPager2.Adapter() { public int getItemCount() { return 3; } });
    pager.mCurrentItem = 2;
    r.onPageChanged();
    // On the last of three pages only going back is offered, which is page left in a left-to-right
    // layout.
    assertEquals(Set.of(android.R.id.accessibilityActionPageLeft), ids(pager));
    // RTL layout takes effect only when the app declares RTL support.
    ctx.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
    pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    pager.mCurrentItem = 0;
    r.onPageChanged();
    // In RTL on the first page, moving forward is page left.
    assertEquals(Set.of(android.R.id.accessibilityActionPageLeft), ids(pager));
    pager.setOrientation(1);
    pager.mCurrentItem = 1;
    r.onPageChanged();
    // Orientation 1 is vertical; a middle page offers both page up and page down.
    assertEquals(Set.of(android.R.id.accessibilityActionPageUp, android.R.id.accessibilityActionPageDown), ids(pager));
    pager.mUserInputEnabled = false;
    r.onPageChanged();
    // Disabling user input removes every page action.
    assertTrue(ids(pager).isEmpty());
  }

  @Test
  public void pagerNodeActions() {
    var pager = new ViewPager2(ctx);
    var r = new DlnaRenderer(pager);
    pager.setAdapter(new ViewPager2.Adapter() { public int getItemCount() { return 3; } });
    pager.mCurrentItem = 1;
    r.onPageChanged();
    var list = pager.createAccessibilityNodeInfo().getActionList();
    // From the middle page the node offers both left and right, and page right moves forward to
    // page 2.
    assertTrue(list.contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT) && list.contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT));
    assertTrue(pager.performAccessibilityAction(android.R.id.accessibilityActionPageRight, null));
    assertEquals(2, pager.mCurrentItem);
  }

  @Test
  public void retainedAndChildHost() {
    var fm = new FragmentManager(new FragmentHostCallback(ctx), null);
    // Showing tab 0 makes a fragment the manager's primary navigation fragment.
    new app.tv.ui.AppHelper(fm, new FrameLayout(ctx)).showTab(0);
    Fragment f = fm.mPrimaryNav;
    f.mRetainInstance = true;
    // Marks that fragment retained and registers it in the non-config retained map before making
    // it inactive.
    fm.mNonConfig.mRetainedFragments.put(f.mWho, f);
    fm.mFragmentStore.makeInactive(new FragmentStateManager(f));
    var d = f.mChildFragmentManager.mLifecycleCallbacksDispatcher;
    d.dispatchPreAttached(false);
    d.dispatchAttached(false);
    // Dispatching pre-attach and attach through the child manager's callbacks must leave the
    // retained map empty.
    assertTrue(fm.mNonConfig.mRetainedFragments.isEmpty());
  }

  @Test
  public void fragmentStore() {
    var store = new DlnaRenderer(14);
    Fragment f = new Fragment(), child = new Fragment();
    store.addFragment(f);
    // Adding the same fragment twice throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> store.addFragment(f));
    store.makeActive(new FragmentStateManager(f));
    f.mChildFragmentManager.mFragmentStore.makeActive(new FragmentStateManager(child));
    // findFragmentByWho also searches the child managers of active fragments, so it finds the
    // child.
    assertSame(child, store.findFragmentByWho(child.mWho));
    assertSame(f, store.findActiveFragment(f.mWho));
    var vm = new FragmentManagerViewModel();
    store.extra = vm;
    vm.mRetainedFragments.put(f.mWho, f);
    f.mRetainInstance = true;
    store.makeInactive(new FragmentStateManager(f));
    // With the view model set as extra, making a retained fragment inactive drops it from the
    // retained map and from active lookup.
    assertTrue(vm.mRetainedFragments.isEmpty());
    assertNull(store.findActiveFragment(f.mWho));
  }

  @Test
  public void baseUrlChoice() {
    var r = new DlnaRenderer(1);
    var now = android.os.SystemClock.elapsedRealtime();
    BaseAddress a = new BaseAddress("a", "a", 1, 0), b = new BaseAddress("b", "b", 1, 5), c = new BaseAddress("c", "c", 2, 1);
    ((Map<Object, Object>) r.primary).put("b", now + 1000);
    ((Map<Object, Object>) r.secondary).put(1, now);
    // The entry keeps b from being chosen while its time is one second ahead, so a is picked; once
    // primary is cleared, b is picked from the same three in another order.
    assertSame(a, r.selectBaseUrl(List.of(a, c, b)));
    ((Map<Object, Object>) r.primary).clear();
    assertSame(b, r.selectBaseUrl(List.of(c, a, b)));
  }

  @Test
  public void baseUrlOrder() {
    var r = new DlnaRenderer(1);
    BaseAddress a = new BaseAddress("a", "x", 1, 1), b = new BaseAddress("b", "y", 1, 1);
    // Two addresses that differ only in their first two values give the same pick whatever the
    // list order, and tertiary holds a single entry afterward.
    assertSame(r.selectBaseUrl(List.of(a, b)), r.selectBaseUrl(List.of(b, a)));
    assertEquals(1, ((Map<?, ?>) r.tertiary).size());
  }

  @Test
  public void bandwidth() {
    var r = new DlnaRenderer(4);
    r.addSample(30);
    r.addSample(10);
    // Samples 30 and 10 sum to 40 in secondary, while extra holds 10000.
    assertEquals(40, ((AtomicLong) r.secondary).get());
    assertEquals(10000, ((AtomicLong) r.extra).get());
  }

  @Test
  public void dependencyOrder() {
    var r = new DlnaRenderer(5);
    SimpleMap edges = (SimpleMap) r.secondary;
    edges.put("a", new ArrayList<>(List.of("b")));
    edges.put("b", new ArrayList<>(List.of("c")));
    ArrayList<Object> order = new ArrayList<>();
    r.dfs("a", order, new HashSet<>());
    // dfs appends a node only after its dependencies, so the chain a to b to c yields c, b, a.
    assertEquals(List.of("c", "b", "a"), order);
    edges.put("c", new ArrayList<>(List.of("a")));
    // An edge from c back to a closes a cycle, which dfs reports by throwing.
    assertThrows(RuntimeException.class, () -> r.dfs("a", new ArrayList<>(), new HashSet<>()));
  }

  @Test
  public void themesCancelAndBind() {
    var themes = new DlnaRenderer(3, false);
    themes.setDark(true);
    // Dark mode puts a DarkTheme in primary and a LightTheme in tertiary.
    assertTrue(themes.primary instanceof DarkTheme && themes.tertiary instanceof LightTheme);
    ((DarkTheme) themes.primary).oOoOoO0oOoO0OoOo = "x";
    themes.releaseAll();
    // releaseAll clears the field set on the dark theme.
    assertNull(((DarkTheme) themes.primary).oOoOoO0oOoO0OoOo);

    var view = new View(ctx);
    var container = new FrameLayout(ctx);
    var effect = new OoOoOo0O0o0oO0o0_2();
    new DlnaRenderer(view, container, effect, new OoOoOoO0O0o0O0Oo_2(), 0).onCancel();
    // onCancel completes the effect passed to the constructor.
    assertTrue(effect.completed);

    var layout = new LinearLayout(ctx);
    for (int id : new int[] {R.id.back, R.id.lock}) {
      var image = new ImageView(ctx);
      image.setId(id);
      layout.addView(image);
    }
    // Only back and lock are present, so binding fails and names rotate.
    NullPointerException e = assertThrows(NullPointerException.class, () -> DlnaRenderer.bind(layout));
    assertEquals("Missing required view with ID: com.tornerix.android.xm:id/rotate", e.getMessage());
  }

  /**
   * Main activity set up for each test instance and used by the dialog, history and jar tests.
   */
  final Activity activity = Robolectric.buildActivity(com.tornerix.android.tv.ui.activity.MainActivity.class).setup().get();
  List<String> results = new ArrayList<>();
  /**
   * Appends ok on success or the failure message, so results shows each outcome in order.
   */
  ActionResultListener listener = new ActionResultListener() {
    public void onSuccess() { results.add("ok"); }
    public void onFailure(String message) { results.add(message); }
  };

  @Test
  public void cast() {
    var service = new Service<>("SetAVTransportURI");
    var r = new DlnaRenderer(new ControlPoint(), service);
    // The URI holds an ampersand and the title angle brackets; both must arrive XML-escaped in the
    // metadata.
    r.setAVTransportURI("http://h/a?x=1&y=2", "A<B>", listener);
    r.play();
    // After both the set and play calls, results holds a single ok.
    assertEquals(List.of("ok"), results);
    var md = (String) service.invocations.get(0).inputs.get("CurrentURIMetaData");
    assertTrue(md.contains("<dc:title>A&lt;B&gt;</dc:title>"));
    assertTrue(md.contains(">http://h/a?x=1&amp;y=2</res>"));
    new DlnaRenderer(new ControlPoint(), new Service<>()).setAVTransportURI("u", "t", listener);
    // A service without the action reports this message to the listener instead.
    assertEquals("Service not support this action.", results.get(1));
    Map<String, String> got = new HashMap<>();
    r.subscribe(got::putAll, new LastChangeParser());
    service.sendEvent(Map.of("LastChange", "<Event><InstanceID val=\"0\"><TransportState val=\"PLAYING\"/></InstanceID></Event>"));
    // subscribe parses the LastChange event and passes its variables, here TransportState PLAYING,
    // to the consumer.
    assertEquals("PLAYING", got.get("TransportState"));
  }

  @Test
  public void dialogs() {
    List<Site> sites = ConfigStore.site.sites;
    // Ten sites, two of which start with alp in any case; the third is home.
    for (String name : "Alpha,beta,ALPINE,d,e,f,g,h,i,j".split(",")) sites.add(new Site(name));
    ConfigStore.site.home = sites.get(2);
    // Turning site_search on enables the search field.
    Utils.put(true, "site_search");
    var site = new DlnaRenderer(activity, 9);
    site.show();
    ShadowLooper.idleMainLooper();
    var holder = (SelectionHolder) site.secondary;
    // Once the looper idles, the home site at index 2 is selected.
    assertEquals(2, ((CustomRecyclerView) holder.recycler).selectedPosition);
    ((EditText) holder.input).setText("alp");
    assertEquals(View.VISIBLE, holder.layout.getVisibility());
    // Typing alp filters without regard to case, down to Alpha and ALPINE, with the search layout
    // shown.
    assertEquals(2, ((SiteAdapterHelper) site.tertiary).items.size());
    sites.subList(3, 10).clear();
    var few = new DlnaRenderer(activity, 9);
    few.show();
    // Cut down to three sites, the dialog hides the search layout.
    assertEquals(View.GONE, ((SelectionHolder) few.secondary).layout.getVisibility());
    sites.clear();
    var none = new DlnaRenderer(activity, 9);
    none.show();
    // With no sites the button dialog is not shown.
    assertFalse(((ButtonDialog) none.extra).isShowing());
    ConfigStore.live.lives.addAll(List.of(new Live("a"), new Live("b")));
    ConfigStore.live.home = ConfigStore.live.lives.get(1);
    var live = new DlnaRenderer(activity, 8);
    live.show();
    ShadowLooper.idleMainLooper();
    // Kind 8 shows lives and selects the home live, the second of two.
    assertEquals(1, ((RecyclerHolder) live.secondary).recycler.selectedPosition);
  }

  @Test
  public void historyDialog() {
    com.tornerix.android.tv.db.AppDatabase.instance = null;
    var fr = new fragment.FirstTabFragment();
    fr.mActivity = activity;
    // With no history saved yet, the list has no children.
    assertEquals(0, ((RecyclerHolder) new DlnaRenderer(10, fr).primary).recycler.getChildCount());
    History a = new History(), b = new History();
    a.key = a.name = "old";
    b.key = b.name = "new";
    b.time = 1;
    // Running it with 3 and both entries saves them, so the next dialog can list them.
    new androidx.lifecycle.OoO0oOoO0o0OoOo0_2(3, List.of(a, b)).run();
    var list = ((RecyclerHolder) new DlnaRenderer(10, fr).primary).recycler;
    // b has the later time, so the list reads new, then old.
    assertEquals("new old", ((TextView) list.getChildAt(0)).getText() + " " + ((TextView) list.getChildAt(1)).getText());
  }

  @Test
  public void spiderJars() throws Exception {
    var server = new MockWebServer();
    server.enqueue(new MockResponse().setBody("jar1"));
    // The second body wraps the base64 of jar2 behind a PNG** prefix and is served for the img+
    // form of the URL.
    server.enqueue(new MockResponse().setBody("PNG**" + Base64.getEncoder().encodeToString("jar2".getBytes())));
    var url = server.url("/a.jar").toString();
    var jars = new DlnaRenderer(18);
    jars.loadJar("http", url);
    // The http kind saves the body to the file SiteSettings.jarFile gives for that URL.
    assertEquals("jar1", Files.readString(SiteSettings.jarFile(url).toPath()));
    jars.loadJar("img", "img+" + url);
    assertEquals("jar2", Files.readString(SiteSettings.jarFile("img+" + url).toPath()));
    jars.loadJar("md5", url + ";md5;" + Md5Util.md5("jar1"));
    // The md5 matches the cached jar1, so no third request is made.
    assertEquals(2, server.getRequestCount());
    var local = new File(activity.getFilesDir(), "l.jar");
    Files.writeString(local.toPath(), "x");
    jars.loadJar("file", "file://" + local);
    jars.loadJar("assets", "assets://b.jar");
    // file and assets jars are registered too, so primary ends up keyed by every kind loaded.
    assertEquals(Set.of("http", "img", "md5", "file", "assets"), ((Map<?, ?>) jars.primary).keySet());
    server.shutdown();
  }

  @Test
  public void mergeRetry() throws Exception {
    var dir = Files.createTempDirectory("m3u8").toFile();
    var task = new TaskItem("http://h/v.m3u8");
    task.path = dir + "/v.m3u8";
    var name = Md5Util.md5(task.url);
    // The local playlist is named by the URL's md5 and lists two segments whose contents join to
    // abcd.
    Files.writeString(new File(dir, name + "_local_key_url.m3u8").toPath(), "#EXTM3U\n0.ts\n1.ts\n");
    Files.writeString(new File(dir, "0.ts").toPath(), "ab");
    Files.writeString(new File(dir, "1.ts").toPath(), "cd");
    var manager = download.DownloadManager.getInstance();
    new DlnaRenderer(null, task, manager, null, 16).onTransformFailed(-1);
    // A transform failure still queues message 6 for the task on the manager's handler.
    assertTrue(manager.handler.hasMessages(6, task));
    assertEquals(List.of(name + "_merged.mp4"), List.of(dir.list()));
    // Only the merged mp4 is left in the directory, and task.path now reads abcd, so the playlist
    // and segments are gone.
    assertEquals("abcd", Files.readString(new File(task.path).toPath()));
  }

  @Test
  public void sourceEvents() {
    List<Object[]> calls = new ArrayList<>();
    // One proxy implements both listener interfaces and records each call's argument array.
    var recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {SourceEventListener.class, DrmEventListener.class}, (p, m, a) -> calls.add(a));
    var source = new CompositeSource();
    // As the asserts trace, the child's 2 is added to window indices and 1000 to media times.
    source.addChild("c", 2, 1000);
    source.eventDispatcher.listeners.add((SourceEventListener) recorder);
    source.drmEventDispatcher.listeners.add((DrmEventListener) recorder);
    var events = new DlnaRenderer(source, "c");
    var period = new MediaPeriodId("p");
    events.onLoadStarted(0, period, new LoadEventInfo(), new MediaLoadData(1, 2, null, 0, null, 100, 200));
    events.onDrmKeysLoaded(1, period);
    assertEquals(2, calls.get(0)[0]);
    // Load start at window 0 arrives at 0 + 2 = 2, with media start 100 + 1000 = 1100.
    assertEquals(1100, ((MediaLoadData) calls.get(0)[3]).mediaStartTimeMs);
    // The DRM event at window 1 arrives at window 3.
    assertEquals(3, calls.get(1)[0]);
  }
}
