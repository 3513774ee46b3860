/*
 * Robolectric tests for TaskDispatcher, a Runnable built from an integer id and a target, whose
 * run acts on that target according to the id. The run helper builds and runs one dispatcher on
 * the test thread, so work an id schedules on the main looper or on another thread must be drained
 * before asserting. Tests pair ids with prepared targets and check each target's state afterward.
 * Id -1 covers font loading, where a callback records either a result or an error.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;
import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.*;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import java.io.File;
import java.nio.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import app.binding.SelectionHolder;
import app.config.ConfigStore;
import app.controller.ServiceController;
import app.dialog.*;
import app.dlna.DlnaRenderer;
import app.holder.RecyclerHolder;
import app.loader.DownloadCallback;
import video.downloader.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Builds and runs one dispatcher immediately; nothing it posts elsewhere has run when this
     * returns.
     */
    static void run(int id, Object target) { new TaskDispatcher(id, target).run(); }

    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    @Test
    public void pokesAndServiceCommand() throws Exception {
        var activity = Robolectric.setupActivity(androidx.activity.oOoOoO0oOoO0OoOo_2.class);
        shadowOf(activity).getOptionsMenu().add("x");
        var bar = new androidx.media3.ui.DefaultTimeBar(ctx);
        bar.scrubbing = true;
        var n = new AtomicInteger();
        var view = new androidx.media3.ui.PlayerView(ctx);
        var carousel = new com.google.android.material.carousel.CarouselLayoutManager();
        var window = new PopupWindow(new View(ctx), 1, 1);
        window.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        var field = new AutoCompleteTextView(ctx);
        field.setSelected(true);
        var popup = new app.popup.PopupHolder(field);
        popup.wasShowing = true;
        var input = new com.google.android.material.textfield.TextInputLayout(ctx, null);
        input.oOoOoOo0oO0oO0o0.layout(0, 0, 1, 1);
        var thread = new HandlerThread("t");
        thread.start();
        // ids and targets are parallel arrays: each id runs against the target at the same index,
        // and the asserts below check each target's resulting state.
        int[] ids = {0, 1, 2, 3, 6, 7, 8, 11, 26, 28};
        Object[] targets = {bar, (misc.Refresher) n::incrementAndGet, view, carousel, new app.popup.PlayerListenerHolder(window), popup, input, thread, activity, activity};
        for (int i = 0; i < ids.length; i++) run(ids[i], targets[i]);
        // Waits up to two seconds for the HandlerThread run with id 11 to stop, then idles the
        // main looper so any posted work finishes.
        thread.join(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Expected effects, in array order: scrubbing cleared, the refresher called exactly once,
        // the player view invalidated, carousel keylines refreshed and the popup dismissed.
        assertTrue(!bar.scrubbing && n.get() == 1 && shadowOf(view).wasInvalidated() && carousel.keylinesRefreshed && !window.isShowing());
        // The field is deselected, the popup's wasShowing flag cleared, the text input's inner
        // view has a layout pending and the thread has ended.
        assertTrue(!field.isSelected() && !popup.wasShowing && input.oOoOoOo0oO0oO0o0.isLayoutRequested() && !thread.isAlive());
        // Ids 26 and 28 both act on the same activity; between them the options menu is emptied
        // and the activity is finishing.
        assertTrue(shadowOf(activity).getOptionsMenu().size() == 0 && activity.isFinishing());
        var controller = new ServiceController();
        run(4, controller);
        // Id 4 drives the ServiceController, whose state then holds 1028 as its last code.
        assertEquals(1028, controller.getState().lastCode);
    }
    @Test
    public void rangeDoneCompletesOnlyWhenAllDone() {
        var state = new DlnaRenderer(4);
        // Index 0 starts unfinished and index 1 finished; the task must complete only once every
        // entry is done.
        Map<Integer, Boolean> done = new HashMap<>(Map.of(0, false, 1, true));
        VideoDownloadTask task = new VideoDownloadTask();
        state.primary = done;
        state.tertiary = task;
        // Running for index 2 still leaves index 0 unfinished, so the task must stay incomplete.
        run(5, new RangeTaskHolder(state, 2, "2"));
        assertFalse(task.completed);
        // Running for index 0 leaves no unfinished entry, which completes the task.
        run(5, new RangeTaskHolder(state, 0, "0"));
        assertTrue(task.completed);
    }
    @Test
    public void engineBootLiveAndThreads() {
        var core = new com.tvbus.engine.TVCore();
        run(9, core);
        assertTrue(core.running);
        Utils.put(true, "boot_live");
        // With boot_live stored as true, id 10 takes a null target, clears the flag and starts
        // LiveActivity.
        run(10, null);
        assertFalse(Utils.getBoolean("boot_live", true));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("LiveActivity"));
        var n = new AtomicInteger();
        // The counter must end at 3: one increment each from the Runnable, the Function0, and the
        // task handed to pending before id 27 runs against it.
        run(24, (Runnable) n::incrementAndGet);
        run(25, (kotlin.jvm.functions.Function0<Object>) n::incrementAndGet);
        var pending = new androidx.activity.oOo0oO0o0O0O0Oo0_2();
        pending.execute(n::incrementAndGet);
        // Idling the main looper before id 27 lets the task given to pending run first.
        shadowOf(Looper.getMainLooper()).idle();
        run(27, pending);
        assertEquals(3, n.get());
    }
    @Test
    public void recreateUnlessFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        var first = controller.get();
        // Id 12 recreates the activity; after the looper idles, the controller holds a new
        // instance.
        run(12, first);
        shadowOf(Looper.getMainLooper()).idle();
        var second = controller.get();
        assertNotSame(first, second);
        second.finish();
        // Once the activity is finishing, id 12 must leave it in place.
        run(12, second);
        assertSame(second, controller.get());
    }
    @Test
    public void configReset() {
        AtomicInteger refreshed = new AtomicInteger();
        // The refresher is called on the main looper, so it counts only after idle.
        run(13, (misc.Refresher) refreshed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshed.get());
        assertNotNull(ConfigStore.wall.config);
    }
    @Test
    public void fragmentDialogs() {
        var manager = new androidx.fragment.app.FragmentManager(null, null);
        var helper = new app.tv.ui.AppHelper(new ArrayList<>(), manager);
        run(15, new FragmentTask(helper));
        // Running id 15 twice still adds just one fragment, so a repeat does not stack a
        // duplicate.
        run(15, new FragmentTask(helper));
        assertEquals(1, manager.mFragmentStore.getAddedFragments().size());
        var holder = new FragmentHolder();
        // Adds the holder to the manager first so that id 14 has an added fragment to remove.
        holder.oOoOo0Oo0o0O0O0o(manager, null);
        holder.controller = new ServiceController();
        run(14, holder);
        assertFalse(holder.mAdded);
        var owner = new DownloadHolder2();
        owner.oOoOo0Oo0o0O0O0o(manager, null);
        // Id 23 removes the fragment wrapped by the ConfigHolder.
        run(23, new app.setting.ConfigHolder(owner));
        assertFalse(owner.mAdded);
        var list = new CustomRecyclerView(ctx);
        var binding = new DlnaRenderer(4);
        binding.secondary = list;
        var selection = new Selection();
        selection.position = 3;
        // Id 17 moves the list's selection to the Selection's position, 3.
        run(17, new FragmentSwitch(binding, selection));
        assertEquals(3, list.selectedPosition);
    }
    @Test
    public void listSelections() {
        var list = new CustomRecyclerView(ctx);
        var dialog = new DlnaRenderer(4);
        ConfigStore.live.lives.add(new Live("x"));
        ConfigStore.live.home = new Live("x");
        dialog.secondary = new RecyclerHolder(list, list, 0);
        // Home is a separate Live with the same name as the listed one, and id 16 still selects
        // position 0.
        run(16, dialog);
        assertEquals(0, list.selectedPosition);
        Site home = new Site("b");
        ConfigStore.site.sites.addAll(List.of(new Site("a"), home));
        ConfigStore.site.home = home;
        dialog.secondary = new SelectionHolder(list, null, list, null, null, 11);
        // Home is the second of the two sites added, so id 18 selects position 1.
        run(18, dialog);
        assertEquals(1, list.selectedPosition);
        var track = new Track();
        track.selected = true;
        var tracks = new DlnaRenderer(4);
        tracks.primary = new ArrayList<>(List.of(new Track(), track));
        dialog.secondary = list;
        // Only the second track is marked selected, so id 21 selects position 1.
        run(21, new TrackHolder(dialog, tracks));
        assertEquals(1, list.selectedPosition);
    }
    @Test
    public void deviceListCleared() {
        var holder = new DownloadHolder();
        var device = new Device();
        holder.adapter.items.add(device);
        AppDatabase.get().execSQL("INSERT INTO Device (uuid) VALUES ('1')");
        // Id 19 reports the adapter's devices through removed and, once the main looper runs,
        // leaves the Device table empty.
        run(19, holder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(device), holder.removed);
        assertEquals(0, AppDatabase.get().rawQuery("SELECT * FROM Device", null).getCount());
    }
    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        // ByteBuffer writes big-endian until order(LITTLE_ENDIAN) is called mid-chain, so every
        // put after it, on the next lines, is little-endian.
        ByteBuffer font = ByteBuffer.allocate(72).putShort(4, (short) 1).putInt(12, 0x6d657461).putInt(20, 28);
        font.putInt(40, 1).putInt(44, 0x456d6a69).putInt(48, 32).order(ByteOrder.LITTLE_ENDIAN);
        font.putInt(60, 4).putInt(64, -4).putShort(68, (short) 4).putShort(70, (short) 4);
        File file = File.createTempFile("emoji", ".ttf");
        // The whole backing array is written to a temporary .ttf file so the loader reads it
        // through a file URI.
        java.nio.file.Files.write(file.toPath(), font.array());
        var holder = new androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2(ctx, Uri.fromFile(file));
        var callback = new DownloadCallback();
        holder.OoOo0oOoO0Oo0Oo0 = callback;
        // Id -1 loads the file and stores the result in the callback's repo.
        run(-1, holder);
        assertNotNull(callback.repo);
        holder = new androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2(ctx, Uri.parse("file:///gone"));
        holder.OoOo0oOoO0Oo0Oo0 = callback;
        run(-1, holder);
        // A path that does not exist makes the same id report an error whose message contains (1).
        assertTrue(callback.error.getMessage().contains("(1)"));
    }
}
