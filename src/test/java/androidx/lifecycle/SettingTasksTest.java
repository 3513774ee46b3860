/*
 * Robolectric tests of setting and work codes run through PlainTasksTest.run. They cover storing
 * history by key, a play timer at five minutes, restarting to the launcher, resetting and
 * reloading configs, and completing delayed tasks once. Every test begins with no database
 * instance, so AppDatabase.get opens a new one.
 */
package androidx.lifecycle;

import static androidx.lifecycle.PlainTasksTest.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;
import app.task.ExecutorHolder;
import base.BaseActivity;
import callback.IndexedCallback;
import com.github.catvod.utils.Utils;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.MainActivity;
import config.Configs;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import setting.*;
import stats.PlayTimer;
import work.*;
import worker.WorkerPool;

@RunWith(RobolectricTestRunner.class)
public class SettingTasksTest {

    @Before
    public void freshDatabase() {
        // Clearing the static instance keeps one test's rows out of the next.
        AppDatabase.instance = null; // from an earlier test
    }

    @Test
    public void historyListIsStoredByKey() {
        // Both histories share the key, so storing the list must leave a single row holding the
        // later entry's name.
        History a = new History(), b = new History();
        a.key = b.key = "k";
        b.name = "new";
        run(3, Arrays.asList(a, b));
        try (Cursor c = AppDatabase.get().rawQuery("SELECT name FROM History", null)) {
            assertTrue(c.getCount() == 1 && c.moveToFirst());
            assertEquals("new", c.getString(0));
        }
    }

    @Test
    public void playTimerReportsAtFiveMinutes() {
        var timer = new PlayTimer();
        // 299999 ms is one short of 300000 ms, five minutes, so no report is counted yet. At
        // 300000 one is counted and elapsed restarts at zero.
        timer.elapsed = 299999;
        run(16, timer);
        assertEquals(0, Utils.getInt("play_reports", 0));
        timer.elapsed = 300000;
        run(16, timer);
        assertEquals(1, Utils.getInt("play_reports", 0));
        assertEquals(0, timer.elapsed);
    }

    /**
     * Records the started intent, then throws so run(20) ends inside startActivity and the intent
     * can be inspected.
     */
    public static class Screen extends BaseActivity {
        Intent started;

        @Override
        public void startActivity(Intent intent) {
            started = intent;
            throw new IllegalStateException(); // stops before the exit
        }
    }

    @Test
    public void restartStartsLauncherAsNewTask() {
        var screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertThrows(IllegalStateException.class, () -> run(20, new RestartTask(screen)));
        assertEquals(MainActivity.class.getName(), screen.started.getComponent().getClassName());
        // The launcher must start as a new task with the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, screen.started.getFlags());
    }

    static void config(int type, String url) {
        AppDatabase.get().execSQL("INSERT INTO Config (type, url) VALUES (?, ?)", new Object[]{type, url});
    }

    @Test
    public void resetReloadsConfigs() throws Exception {
        // Types 0, 1 and 2 each get a distinct address, so the asserts below can tell where each
        // one ends up after the reset.
        config(0, "vod");
        config(1, "live");
        config(2, "wall");
        AppDatabase old = AppDatabase.instance;
        // With one thread, the empty task submitted after the reset runs only after work already
        // queued, so waiting on it waits for the reset's background work.
        ExecutorHolder.executor = new WorkerPool(1);
        var text = new TextView(RuntimeEnvironment.getApplication());
        run(21, new ResetTask(new SettingPage(text)));
        ExecutorHolder.executor.submit(() -> { }).get();
        // The reset must replace the database instance and reload type 2 into Configs.wall, type 0
        // into the loader's first item and type 1's address into the text view.
        assertNotSame(old, AppDatabase.instance);
        assertEquals("wall", Configs.wall.config.url);
        assertEquals("vod", Configs.loader.getItems().get(0).url);
        assertEquals("live", text.getText().toString());
    }

    @Test
    public void delayedTaskCompletesOnce() {
        var manager = new TaskManager();
        var listener = new IndexedCallback(0);
        // Creating a task adds it to its manager's pending set.
        var task = new DelayedTask(manager, listener);
        task.value = "v";
        // Code 23 is expected to hand the value to the listener, mark the task done and remove it
        // from pending.
        run(23, task);
        assertEquals("v", listener.result);
        assertTrue(task.done && manager.pending.isEmpty());
        var next = new DelayedTask(manager, listener);
        // Code 24 on the manager should complete the pending task; the main looper is idled so any
        // posted runnables run before the check.
        run(24, manager);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.done && manager.pending.isEmpty());
    }
}
