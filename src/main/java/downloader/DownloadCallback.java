package downloader;

import task.DownloadTask;

/** Hears when a download task changes. */
public interface DownloadCallback {
    /**
     * Called with the task whose state changed.
     */
    void onTaskChanged(DownloadTask task);
}
