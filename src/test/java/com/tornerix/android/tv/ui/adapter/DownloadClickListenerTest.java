/*
 * Drives DownloadActivity rows against the Download table, the cache directory and the shared
 * DownloadManager singleton. In delete mode, a row click removes the stored download, its cache
 * directory and its task. In normal mode, a click starts a download from a local MockWebServer,
 * opens VideoActivity for a finished file, or moves a task from state 3 to state 7. Before each
 * test the manager gets a DownloadConfig whose cacheRoot is the app cache directory. Background
 * downloads are awaited by polling in 10 ms steps.
 */
package com.tornerix.android.tv.ui.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import dlutil.StorageUtils;
import download.DownloadManager;
import downloader.DownloadConfig;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import task.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickListenerTest {
    /**
     * The manager is a process-wide singleton, so its taskMap and handler carry over between
     * tests; setUp only replaces its config.
     */
    final DownloadManager manager = DownloadManager.getInstance();
    final DownloadConfig config = new DownloadConfig();

    @Before
    public void setUp() {
        AppDatabase.instance = null;
        // Resetting the database field and handing this config to the manager before each test
        // makes task directories resolve under the app cache dir.
        config.cacheRoot = App.appContext.getCacheDir().getPath();
        manager.config = config;
    }

    /**
     * Inserts a Download row named Film with the given URL and header, which is a JSON object
     * string or null.
     */
    static void save(String url, String header) {
        AppDatabase.get().execSQL("INSERT INTO Download (url, vodName, header) VALUES (?, 'Film', ?)", new Object[]{url, header});
    }

    @Test
    public void deleteModeRemovesDownloads() throws Exception {
        save("http://h/a", null);
        save("http://h/b", null);
        // computeName gives the directory the delete is expected to remove; an empty 0.ts segment
        // makes that directory non-empty.
        File dir = new File(config.cacheRoot, StorageUtils.computeName("http://h/a"));
        dir.mkdirs();
        new File(dir, "0.ts").createNewFile();
        DownloadTask task = new DownloadTask();
        task.url = "http://h/a";
        // State 5 is the state the other tests wait for once the file is written. Deleting the
        // task must reset it to 0 and drop its taskMap entry.
        task.state = 5;
        manager.taskMap.put(task.url, task);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // The delete button switches the adapter into delete mode, so the next row click deletes
        // instead of starting a download.
        activity.binding.delete.performClick();
        activity.binding.list.getChildAt(0).performClick();
        assertFalse(dir.exists());
        assertFalse(manager.taskMap.containsKey(task.url));
        assertEquals(0, task.state);
        assertEquals(1, Download.getAll().size());
        assertEquals(1, activity.adapter.tasks.size());
        // With cacheRoot null, the last row is still removed from the table. Emptying the list
        // also hides the delete button and turns delete mode off.
        config.cacheRoot = null;
        activity.binding.list.getChildAt(0).performClick();
        assertTrue(Download.getAll().isEmpty());
        assertEquals(View.GONE, activity.binding.delete.getVisibility());
        assertFalse(activity.adapter.deleteMode);
    }

    @Test
    public void deleteStopsRunningDownload() throws Exception {
        MockWebServer server = new MockWebServer();
        // A 1 MiB body throttled to 1024 bytes every 20 ms takes about 1024 x 20 ms, roughly 20 s,
        // so the download is still running when it is deleted. The second queued response serves
        // the restart.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1 << 20])).throttleBody(1024, 20, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("video"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        save(server.url("/v.mp4").toString(), null);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        DownloadTask task = activity.adapter.tasks.get(0);
        activity.binding.list.getChildAt(0).performClick();
        // Waits up to 500 x 10 ms = 5 s for the first bytes, so the delete hits an active
        // transfer.
        for (int i = 0; i < 500 && task.currentSize == 0; i++) Thread.sleep(10);
        activity.binding.delete.performClick();
        activity.binding.list.getChildAt(0).performClick();
        // Gives the download thread time to react before checking that state, size and directory
        // were reset and that no message 6 is queued on the manager handler.
        Thread.sleep(300);
        assertEquals(0, task.state);
        assertEquals(0, task.currentSize);
        assertFalse(new File(task.saveDir).exists());
        assertFalse(manager.handler.hasMessages(6));
        // Restarting the deleted task must download from scratch and receive the second queued
        // body.
        manager.startTask(task, null);
        for (int i = 0; i < 500 && task.state != 5; i++) Thread.sleep(10);
        assertEquals("video", new String(Files.readAllBytes(new File(task.filePath).toPath())));
        server.shutdown();
    }

    @Test
    public void normalModeStartsPlaysAndPauses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("video"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The header column holds a JSON object; its Referer entry must be sent with the request.
        save(server.url("/v.mp4").toString(), "{\"Referer\":\"r\"}");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        View row = activity.binding.list.getChildAt(0);
        DownloadTask task = activity.adapter.tasks.get(0);
        row.performClick();
        // takeRequest blocks until the server receives a request, so this assert runs only after
        // the click has actually started a download.
        assertEquals("r", server.takeRequest().getHeader("Referer"));
        for (int i = 0; i < 500 && task.state != 5; i++) Thread.sleep(10);
        assertEquals("video", new String(Files.readAllBytes(new File(task.filePath).toPath())));
        // Clicking a finished task opens VideoActivity, with the local file path as the id extra.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(task.filePath, intent.getStringExtra("id"));
        // Forcing state 3 makes the same click move the task to state 7 instead of playing it.
        task.state = 3;
        row.performClick();
        assertEquals(7, task.state);
        server.shutdown();
    }
}
