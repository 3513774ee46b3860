package app.dlna;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.emoji2.text.oOoOo0O0Oo0O0o0o_2;
import androidx.fragment.app.*;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Deflater;

import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.accessibility.AccessibilityAction;
import app.actionmode.ActionModeWrapper;
import app.actionmode.SupportActionMode;
import app.collection.SimpleMap;
import app.compat.AccessibilityHelper;
import app.dash.BaseAddress;
import app.emoji.EmojiMetadataList;
import app.menu.MenuWrapper;
import app.menu.SupportMenu;
import app.menuitem.SupportMenuItem;
import app.subtitle.LegacySubtitle;
import app.text.SubtitleCue;
import app.theme.DarkTheme;
import app.theme.LightTheme;
import com.tornerix.android.xm.R;

@RunWith(RobolectricTestRunner.class)
public class DlnaRendererTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static byte[] pgs(boolean palette) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0x16, 0, 19, 0, 4, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0});
        if (palette) out.writeBytes(new byte[] {0x14, 0, 7, 0, 0, 1, (byte) 255, (byte) 128, (byte) 128, (byte) 255});
        out.writeBytes(new byte[] {0x15, 0, 13, 0, 0, 0, (byte) 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1, (byte) 0x80, 0, 0});
        return out.toByteArray();
    }

    @Test
    public void pgsDisplaySetGivesOneBitmapCue() {
        Deflater deflater = new Deflater();
        byte[] raw = pgs(true), zipped = new byte[200];
        deflater.setInput(raw);
        deflater.finish();
        int n = deflater.deflate(zipped);
        LegacySubtitle subtitle = new DlnaRenderer(0).parseLegacy(Arrays.copyOf(zipped, n), 0, n);
        SubtitleCue cue = (SubtitleCue) subtitle.cues.get(0).cues.get(0);
        assertEquals(0xFFFFFFFF, cue.bitmap.getPixel(1, 0));
        assertEquals(0.25f, cue.position, 0);
        assertEquals(0.5f, cue.size, 0);
        assertTrue(new DlnaRenderer(0).parseLegacy(pgs(false), 0, pgs(false).length).cues.get(0).cues.isEmpty());
    }

    @Test
    public void audioVolumeInPercent() {
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(3);
        audio.setStreamVolume(3, max / 2, 0);
        DlnaRenderer r = new DlnaRenderer(ctx);
        assertEquals((max / 2) * 100L / max, (long) ((UnsignedIntegerTwoBytes) r.tertiary).getValue());
        r.setChannelVolume("Master", new UnsignedIntegerTwoBytes(100));
        assertEquals(max, audio.getStreamVolume(3));
    }

    @Test
    public void actionModeWrappersAreReused() {
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback cb = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { return seen.add(m) && seen.add(menu); }
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { return seen.add(item); }
            public void onDestroyActionMode(ActionMode m) { seen.add(m); }
        };
        DlnaRenderer r = new DlnaRenderer(ctx, cb);
        SupportMenu menu = new SupportMenu(ctx);
        SupportActionMode mode = new SupportActionMode(menu, r);
        assertTrue(r.onActionCreate(mode, menu));
        mode.invalidate();
        r.onActionItemClicked(mode, new SupportMenuItem(ctx, 0, 7, 0, "x"));
        mode.finish();
        assertSame(mode, ((ActionModeWrapper) seen.get(0)).wrapped);
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        assertTrue(seen.get(1) instanceof MenuWrapper);
        assertEquals(7, ((MenuItem) seen.get(4)).getItemId());
        assertSame(seen.get(0), seen.get(5));
    }

    @Test
    public void emojiMetadataBuildsTree() {
        ByteBuffer b = ByteBuffer.allocate(72).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(0, (short) 8).putShort(2, (short) 8).putShort(6, (short) 4).putInt(8, 8).putInt(12, 4).putInt(16, 1)
                .putInt(20, 24).putShort(24, (short) 18).putShort(26, (short) 12).putShort(28, (short) 4)
                .putShort(40, (short) 8).putInt(44, 20).putInt(48, 0x1F600).putInt(52, 4).putInt(56, 2)
                .putInt(60, 0x1F600).putInt(64, 0x1F3FB);
        DlnaRenderer repo = new DlnaRenderer(Typeface.DEFAULT, new EmojiMetadataList(b, 8));
        assertEquals("\uD83D\uDE00", new String((char[]) repo.secondary));
        oOoOo0O0Oo0O0o0o_2 root = (oOoOo0O0Oo0O0o0o_2) repo.tertiary;
        assertNotNull(root.children.get(0x1F600).children.get(0x1F3FB).data);
    }

    static Set<Integer> ids(View v) {
        Set<Integer> ids = new HashSet<>();
        for (AccessibilityAction a : AccessibilityHelper.actions(v)) ids.add(a.id);
        return ids;
    }

    @Test
    public void pagerActionsFollowOrientationDirectionAndItem() {
        ViewPager2 pager = new ViewPager2(ctx);
        DlnaRenderer r = new DlnaRenderer(pager);
        r.onPageChanged();
        assertTrue(ids(pager).isEmpty());
        pager.setAdapter(new ViewPager2.Adapter() { public int getItemCount() { return 3; } });
        pager.mCurrentItem = 2;
        r.onPageChanged();
        assertEquals(Set.of(android.R.id.accessibilityActionPageLeft), ids(pager));
        ctx.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        pager.mCurrentItem = 0;
        r.onPageChanged();
        assertEquals(Set.of(android.R.id.accessibilityActionPageLeft), ids(pager));
        pager.setOrientation(1);
        pager.mCurrentItem = 1;
        r.onPageChanged();
        assertEquals(Set.of(android.R.id.accessibilityActionPageUp, android.R.id.accessibilityActionPageDown), ids(pager));
        pager.mUserInputEnabled = false;
        r.onPageChanged();
        assertTrue(ids(pager).isEmpty());
    }

    @Test
    public void fragmentStore() {
        DlnaRenderer store = new DlnaRenderer(14);
        Fragment f = new Fragment(), child = new Fragment();
        store.addFragment(f);
        assertTrue(f.mAdded);
        assertThrows(IllegalStateException.class, () -> store.addFragment(f));
        assertEquals(List.of(f), store.getAddedFragments());
        store.putFragment(new FragmentStateManager(f));
        f.mChildFragmentManager.mFragmentStore.putFragment(new FragmentStateManager(child));
        assertSame(child, store.findServiceByName(child.mWho));
        assertSame(f, store.queryTag(f.mWho));
        assertEquals(1, store.getActiveStateManagers().size());
        FragmentManagerViewModel vm = new FragmentManagerViewModel();
        store.extra = vm;
        vm.mRetainedFragments.put(f.mWho, f);
        f.mRetainInstance = true;
        store.restoreState(new FragmentStateManager(f));
        assertTrue(vm.mRetainedFragments.isEmpty());
        assertNull(store.queryTag(f.mWho));
        assertEquals(Collections.singletonList(null), store.getFragmentList());
    }

    @Test
    public void baseUrlChoice() {
        DlnaRenderer r = new DlnaRenderer(1);
        long now = android.os.SystemClock.elapsedRealtime();
        BaseAddress a = new BaseAddress("a", "a", 1, 0), b = new BaseAddress("b", "b", 1, 5), c = new BaseAddress("c", "c", 2, 1);
        ((Map<Object, Object>) r.primary).put("b", now + 1000);
        ((Map<Object, Object>) r.secondary).put(1, now);
        assertEquals(List.of(a, c), r.applyExclusions(List.of(a, b, c)));
        assertSame(a, r.selectBaseUrl(List.of(a, c, b)));
        ((Map<Object, Object>) r.primary).clear();
        assertSame(b, r.selectBaseUrl(List.of(c, a, b)));
        assertSame(c, r.selectBaseUrl(List.of(c)));
    }

    @Test
    public void bandwidthStatistics() {
        DlnaRenderer r = new DlnaRenderer(4);
        r.addFromMapIfMissing(30);
        r.addFromMapIfMissing(10);
        assertEquals(30, ((AtomicLong) r.primary).get());
        assertEquals(40, ((AtomicLong) r.secondary).get());
        assertEquals(2, ((AtomicLong) r.tertiary).get());
        assertEquals(10000, ((AtomicLong) r.extra).get());
    }

    @Test
    public void dependencyOrder() {
        DlnaRenderer r = new DlnaRenderer(5);
        SimpleMap edges = (SimpleMap) r.secondary;
        edges.put("a", new ArrayList<>(List.of("b")));
        edges.put("b", new ArrayList<>(List.of("c")));
        ArrayList<Object> order = new ArrayList<>();
        r.dfs("a", order, new HashSet<>());
        assertEquals(List.of("c", "b", "a"), order);
        edges.put("c", new ArrayList<>(List.of("a")));
        assertThrows(RuntimeException.class, () -> r.dfs("a", new ArrayList<>(), new HashSet<>()));
    }

    @Test
    public void themesCancelAndBindings() {
        DlnaRenderer themes = new DlnaRenderer(3, false);
        themes.setDark(true);
        assertTrue(themes.primary instanceof DarkTheme && themes.tertiary instanceof LightTheme);
        ((DarkTheme) themes.primary).oOoOoO0oOoO0OoOo = "x";
        themes.releaseAll();
        assertNull(((DarkTheme) themes.primary).oOoOoO0oOoO0OoOo);

        View view = new View(ctx);
        FrameLayout container = new FrameLayout(ctx);
        OoOoOo0O0o0oO0o0_2 effect = new OoOoOo0O0o0oO0o0_2();
        new DlnaRenderer(view, container, effect, new OoOoOoO0O0o0O0Oo_2(), 0).onCancel();
        assertTrue(effect.completed);

        LinearLayout layout = new LinearLayout(ctx);
        for (int id : new int[] {R.id.back, R.id.lock}) {
            ImageView image = new ImageView(ctx);
            image.setId(id);
            layout.addView(image);
        }
        NullPointerException e = assertThrows(NullPointerException.class, () -> DlnaRenderer.bind(layout));
        assertEquals("Missing required view with ID: com.tornerix.android.xm:id/rotate", e.getMessage());
        ImageView rotate = new ImageView(ctx);
        rotate.setId(R.id.rotate);
        layout.addView(rotate);
        DlnaRenderer bound = DlnaRenderer.bind(layout);
        assertSame(layout, bound.getRoot());
        assertSame(rotate, bound.extra);
    }
}
