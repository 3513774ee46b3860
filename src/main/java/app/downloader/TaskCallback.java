package app.downloader;

import app.download.TaskItem;

// Told when a download task is finished.
public interface TaskCallback {
    /**
     * Called with the task that finished.
     */
    void onFinished(TaskItem task);
}
