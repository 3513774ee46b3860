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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs downloads into a cache folder per address; posts 4 progress, 6 done, 7 failed. */
public class DownloadManager implements downloader.DownloadCallback, app.downloader.TaskCallback {
    private static DownloadManager instance;
    public final Handler handler = new TaskHandler();
    public Object config;
    public final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    public final Map<String, Future<?>> running = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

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
        task.stopped = false;
        task.state = 1;
        taskMap.put(task.url, task);
        running.put(task.url, executor.submit(() -> download(task, headers)));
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
        task.state = 7;
    }

    private void download(DownloadTask task, Map<String, String> headers) {
        try {
            task.name = StorageUtils.computeName(task.url);
            File dir = new File(((DownloadConfig) config).cacheRoot, task.name);
            dir.mkdirs();
            task.saveDir = dir.getPath();
            HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
            if (headers != null) for (Map.Entry<String, String> header : headers.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            task.totalSize = connection.getContentLengthLong();
            task.currentSize = 0;
            File file = new File(dir, task.name + ".video");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (task.stopped) return;
                    out.write(buffer, 0, n);
                    task.currentSize += n;
                    task.state = 3;
                    handler.obtainMessage(4, task).sendToTarget();
                }
            } finally {
                connection.disconnect();
            }
            task.filePath = file.getPath();
            task.completed = true;
            task.state = 5;
            handler.obtainMessage(6, task).sendToTarget();
        } catch (Exception e) {
            task.state = 6;
            handler.obtainMessage(7, task).sendToTarget();
        } finally {
            running.remove(task.url);
        }
    }
}
