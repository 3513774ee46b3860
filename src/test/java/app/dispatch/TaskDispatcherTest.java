package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;

import androidx.media3.ui.DefaultTimeBar;

import com.github.catvod.utils.Utils;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerix.android.tv.bean.*;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tvbus.engine.TVCore;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2;
import androidx.fragment.app.FragmentManager;
import app.binding.SelectionHolder;
import app.config.ConfigStore;
import app.controller.ServiceController;
import app.dialog.*;
import app.dlna.DlnaRenderer;
import app.holder.RecyclerHolder;
import app.loader.DownloadCallback;
import app.popup.*;
import app.setting.ConfigHolder;
import app.tv.ui.AppHelper;
import video.downloader.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    static void run(int id, Object target) {
        new TaskDispatcher(id, target).run();
    }

    final android.content.Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void smallPokes() {
        DefaultTimeBar bar = new DefaultTimeBar(ctx);
        bar.scrubbing = true;
        run(0, bar);
        assertFalse(bar.scrubbing);
        AtomicInteger refreshed = new AtomicInteger();
        run(1, (misc.Refresher) refreshed::incrementAndGet);
        assertEquals(1, refreshed.get());
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        run(3, carousel);
        assertTrue(carousel.keylinesRefreshed);
        TextInputLayout input = new TextInputLayout(ctx, null);
        input.oOoOoOo0oO0oO0o0.layout(0, 0, 1, 1);
        run(8, input);
        assertTrue(input.oOoOoOo0oO0oO0o0.isLayoutRequested());
        PopupHolder popup = new PopupHolder(new AutoCompleteTextView(ctx));
        popup.wasShowing = true;
        run(7, popup);
        assertFalse(popup.wasShowing);
        androidx.activity.oOoOoO0oOoO0OoOo_2 activity = Robolectric.setupActivity(androidx.activity.oOoOoO0oOoO0OoOo_2.class);
        run(28, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceCommand() {
        ServiceController controller = new ServiceController();
        run(4, controller);
        assertEquals(1028, controller.getState().lastCode);
        assertTrue(controller.executor.pending.isEmpty());
    }

    @Test
    public void rangeDoneCompletesOnlyWhenAllDone() {
        DlnaRenderer state = new DlnaRenderer(4);
        Map<Integer, Boolean> done = new HashMap<>(Map.of(0, false, 1, true));
        VideoDownloadTask task = new VideoDownloadTask();
        state.primary = done;
        state.tertiary = task;
        run(5, new RangeTaskHolder(state, 2, "2"));
        assertFalse(task.completed);
        run(5, new RangeTaskHolder(state, 0, "0"));
        assertTrue(task.completed);
    }

    @Test
    public void engineBootLiveAndThreads() throws Exception {
        TVCore core = new TVCore();
        run(9, core);
        assertTrue(core.running);
        Utils.put(true, "boot_live");
        run(10, null);
        assertFalse(Utils.getBoolean("boot_live", true));
        assertEquals(LiveActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        run(11, thread);
        thread.join(2000);
        assertFalse(thread.isAlive());
        AtomicInteger n = new AtomicInteger();
        run(24, (Runnable) n::incrementAndGet);
        run(25, (kotlin.jvm.functions.Function0<Object>) n::incrementAndGet);
        androidx.activity.oOo0oO0o0O0O0Oo0_2 pending = new androidx.activity.oOo0oO0o0O0O0Oo0_2();
        pending.execute(n::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        run(27, pending);
        assertEquals(3, n.get());
        assertNull(pending.oOoO0OoO0oOo0oOo);
    }

    @Test
    public void recreateUnlessFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        run(12, first);
        shadowOf(Looper.getMainLooper()).idle();
        Activity second = controller.get();
        assertNotSame(first, second);
        second.finish();
        run(12, second);
        assertSame(second, controller.get());
    }

    @Test
    public void configReset() {
        AppDatabase.get();
        AtomicInteger refreshed = new AtomicInteger();
        run(13, (misc.Refresher) refreshed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshed.get());
        assertNotNull(ConfigStore.wall.config);
    }

    @Test
    public void fragmentDialogs() {
        FragmentManager manager = new FragmentManager(null, null);
        AppHelper helper = new AppHelper(new ArrayList<>(), manager);
        run(15, new FragmentTask(helper));
        run(15, new FragmentTask(helper));
        assertEquals(1, manager.mFragmentStore.getAddedFragments().size());
        FragmentHolder holder = new FragmentHolder();
        holder.oOoOo0Oo0o0O0O0o(manager, null);
        holder.controller = new ServiceController();
        run(14, holder);
        assertFalse(manager.mFragmentStore.getAddedFragments().contains(holder));
        DownloadHolder2 owner = new DownloadHolder2();
        owner.oOoOo0Oo0o0O0O0o(manager, null);
        run(23, new ConfigHolder(owner));
        assertFalse(manager.mFragmentStore.getAddedFragments().contains(owner));
        CustomRecyclerView list = new CustomRecyclerView(ctx);
        DlnaRenderer binding = new DlnaRenderer(4);
        binding.secondary = list;
        Selection selection = new Selection();
        selection.position = 3;
        run(17, new FragmentSwitch(binding, selection));
        assertEquals(3, list.selectedPosition);
    }

    @Test
    public void listSelections() {
        CustomRecyclerView list = new CustomRecyclerView(ctx);
        DlnaRenderer dialog = new DlnaRenderer(4);
        ConfigStore.live.lives.add(new Live("x"));
        ConfigStore.live.home = new Live("x");
        dialog.secondary = new RecyclerHolder(list, list, 0);
        run(16, dialog);
        assertEquals(0, list.selectedPosition);
        Site home = new Site("b");
        ConfigStore.site.sites.addAll(List.of(new Site("a"), home));
        ConfigStore.site.home = home;
        dialog.secondary = new SelectionHolder(list, null, list, null, null, 11);
        run(18, dialog);
        assertEquals(1, list.selectedPosition);
        Track track = new Track();
        track.selected = true;
        DlnaRenderer tracks = new DlnaRenderer(4);
        tracks.primary = new ArrayList<>(List.of(new Track(), track));
        dialog.secondary = list;
        run(21, new TrackHolder(dialog, tracks));
        assertEquals(1, list.selectedPosition);
        ((List) tracks.primary).remove(track);
        run(21, new TrackHolder(dialog, tracks));
        assertEquals(0, list.selectedPosition);
    }

    @Test
    public void deviceListCleared() {
        DownloadHolder holder = new DownloadHolder();
        Device device = new Device();
        holder.adapter.items.add(device);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("uuid", "1");
        AppDatabase.get().insert("Device", null, row);
        run(19, holder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(device), holder.removed);
        assertTrue(holder.adapter.items.isEmpty());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(AppDatabase.get(), "Device"));
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        ByteBuffer font = ByteBuffer.allocate(64);
        font.putShort(4, (short) 1).putInt(12, 0x6d657461).putInt(20, 28);
        font.putInt(40, 1).putInt(44, 0x456d6a69).putInt(48, 32);
        font.order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(60, 4);
        ByteBuffer flat = ByteBuffer.allocate(12).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(4).putInt(-4).putShort((short) 4).putShort((short) 4);
        File file = File.createTempFile("emoji", ".ttf");
        byte[] bytes = Arrays.copyOf(font.array(), 72);
        System.arraycopy(flat.array(), 0, bytes, 60, 12);
        Files.write(file.toPath(), bytes);
        OoOoOo0O0Oo0o0oO_2 holder = new OoOoOo0O0Oo0o0oO_2(ctx, Uri.fromFile(file));
        DownloadCallback callback = new DownloadCallback();
        holder.OoOo0oOoO0Oo0Oo0 = callback;
        run(-1, holder);
        assertNull(callback.error);
        assertNotNull(callback.repo);
        assertNull(holder.OoOo0oOoO0Oo0Oo0);
        holder = new OoOoOo0O0Oo0o0oO_2(ctx, Uri.fromFile(new File(file + ".gone")));
        holder.OoOo0oOoO0Oo0Oo0 = callback;
        run(-1, holder);
        assertTrue(callback.error.getMessage().contains("(1)"));
    }
}
