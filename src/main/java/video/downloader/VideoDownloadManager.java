/*
 * Downloads the segments of a playlist on the shared executor into a folder under the configured
 * save directory, named by HttpUtils.computeMd5 of the task's address. Each segment is streamed
 * into a .part file and then renamed, so segment files left by an earlier run are skipped. The
 * task's state field is set before each message, so the handler reads the state that matches the
 * message.
 */
package video.downloader;

import android.os.Handler;

import app.task.ExecutorHolder;
import m3u8.M3U8;
import m3u8utils.M3U8Utils;
import model.VideoTaskItem;
import net.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Runs video downloads and posts their state changes to its handler.
 */
public class VideoDownloadManager {
    public final Handler handler = new app.tv.ui.TaskHandler();

    /**
     * Saves every segment not yet in the task's cache folder: state 3 and message 4 after each,
     * state 5 and message 6 at the end, state 6 and message 7 on a failure.
     */
    public static void startM3U8Download(VideoDownloadManager manager, VideoTaskItem task, M3U8 m3u8, Map<String, String> headers) {
        // The folder is worked out once on the calling thread, before the background work starts.
        File dir = new File(HttpUtils.config.saveDir, HttpUtils.computeMd5(task.url));
        ExecutorHolder.executor.execute(() -> {
            try {
                // Segment i is always stored as M3U8Utils.segmentFile(dir, i), so its index alone
                // decides its file.
                for (int i = 0; i < m3u8.segments.size(); i++) {
                    File file = M3U8Utils.segmentFile(dir, i);
                    if (!file.exists()) {
                        // Copying into a .part file means an interrupted transfer leaves nothing
                        // under the final name, so the exists check keeps its meaning on a retry.
                        File part = new File(file.getPath() + ".part");
                        HttpURLConnection connection = HttpUtils.createConnection(m3u8.segments.get(i).url, headers, HttpUtils.config.options);
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            // The connection is released whether the copy finishes or throws.
                            HttpUtils.disconnect(connection);
                        }
                        part.renameTo(file);
                    }
                    // Progress is posted after every segment, including those skipped because
                    // their file already existed.
                    task.taskState = 3;
                    manager.handler.obtainMessage(4, task).sendToTarget();
                }
                task.taskState = 5;
                manager.handler.obtainMessage(6, task).sendToTarget();
            } catch (IOException e) {
                HttpUtils.reportException(e);
                task.taskState = 6;
                manager.handler.obtainMessage(7, task).sendToTarget();
            }
        });
    }
}
