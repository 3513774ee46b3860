/*
 * A single shared downloader. getInstance builds it with a cache root in the app's cache folder.
 * startTask registers a task and queues its HTTP download on a two-thread pool, and download
 * streams the body to a file while posting handler messages. Tasks and their futures are keyed by
 * URL in concurrent maps. pauseTask only sets flags, and the running loop acts on them.
 */
package download;

import android.os.Handler;

import app.tv.ui.TaskHandler;
import com.tornerix.android.tv.App;
import dlutil.StorageUtils;
import downloader.DownloadConfig;
import task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Runs downloads into a cache folder per address; posts 4 progress, 6 done, 7 failed. */
public class DownloadManager implements downloader.DownloadCallback, app.downloader.TaskCallback {
    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static DownloadManager instance;
    public final Handler handler = new TaskHandler();
    /**
     * Typed Object; download casts it back to DownloadConfig to read cacheRoot.
     */
    public Object config;
    public final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    /**
     * Futures of downloads in flight; download removes its entry in finally on every way it ends.
     */
    public final Map<String, Future<?>> running = new ConcurrentHashMap<>();
    /**
     * At most two downloads transfer at once; further tasks wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
            DownloadConfig config = new DownloadConfig();
            config.cacheRoot = new File(App.appContext.getCacheDir(), "Download").getPath();
            instance.config = config;
        }
        return instance;
    }

    public void startTask(DownloadTask task, Map<String, String> headers) {
        // Reset before queueing, so a task paused earlier runs again; state stays 1 until the
        // first chunk sets 3.
        task.stopped = false;
        task.state = 1;
        // Keyed by URL: starting the same URL again replaces the earlier task object in this map
        // and in running.
        taskMap.put(task.url, task);
        Request.Builder request = new Request.Builder().url(task.url);
        // header() replaces any earlier value with the same name.
        if (headers != null) for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        Call call = client.newCall(request.build());
        // Cancelling the future (a deleted task) cancels the call too, so a blocking read ends.
        FutureTask<Void> future = new FutureTask<Void>(() -> download(task, call), null) {
            @Override
            public boolean cancel(boolean interrupt) {
                call.cancel();
                return super.cancel(interrupt);
            }
        };
        running.put(task.url, future);
        // The FutureTask itself is queued, so cancelling it also stops a download that has not
        // started yet.
        executor.execute(future);
    }

    // A task changed outside a download (a merge finished or failed): posted like progress.
    @Override
    public void onTaskChanged(DownloadTask task) {
        handler.obtainMessage(4, task).sendToTarget();
    }

    // A merged task is done: posted like a completed download.
    @Override
    public void onFinished(app.download.TaskItem task) {
        handler.obtainMessage(6, task).sendToTarget();
    }

    public void pauseTask(DownloadTask task) {
        task.stopped = true;
        // Only sets flags. The running loop sees stopped after its next read and returns without
        // sending a message.
        task.state = 7;
    }

    private void download(DownloadTask task, Call call) {
        try {
            // Derived from the URL, so the same address always maps to the same folder, with the
            // file named after it plus .video inside.
            task.name = StorageUtils.computeName(task.url);
            File dir = new File(((DownloadConfig) config).cacheRoot, task.name);
            // If the folder cannot be made, opening the file throws and the catch reports a
            // failure.
            dir.mkdirs();
            task.saveDir = dir.getPath();
            File file = new File(dir, task.name + ".video");
            try (Response response = call.execute()) {
                // Any response that is not a success goes to the catch block as a failure.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length, so totalSize can be -1.
                task.totalSize = response.body().contentLength();
                task.currentSize = 0;
                // The file is opened without append, so a restart overwrites earlier bytes instead
                // of resuming.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        // Checked after each read and before writing: a paused or cancelled task
                        // keeps the bytes written so far and ends with no message.
                        if (task.stopped || call.isCanceled()) return;
                        out.write(buffer, 0, n);
                        task.currentSize += n;
                        task.state = 3;
                        // One progress message per chunk of up to 8192 bytes; e.g. a 1 MiB body
                        // posts at least 128 messages.
                        handler.obtainMessage(4, task).sendToTarget();
                    }
                }
            }
            // Reached only when the stream ends normally; a paused task returns earlier, so
            // filePath and completed stay unset.
            task.filePath = file.getPath();
            task.completed = true;
            task.state = 5;
            handler.obtainMessage(6, task).sendToTarget();
        } catch (Exception e) {
            // A cancelled call throws on read, and that case ends quietly instead of being
            // reported as failed.
            if (call.isCanceled()) return;
            task.state = 6;
            handler.obtainMessage(7, task).sendToTarget();
        } finally {
            // Runs on every exit, including the early returns, so each download that has run
            // removes its URL's entry.
            running.remove(task.url);
        }
    }
}
