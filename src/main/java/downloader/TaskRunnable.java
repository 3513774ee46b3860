/*
 * Takes a task's running download out of its manager and cancels it, interrupting its thread; run
 * does this whatever kind holds.
 */
package downloader;

import download.DownloadManager;
import task.DownloadTask;

/** Manager work on the worker thread; kind 3 stops a deleted task's download. */
public final class TaskRunnable implements Runnable {
    public final DownloadManager manager;
    public final DownloadTask task;
    public final int kind;

    public TaskRunnable(DownloadManager manager, DownloadTask task, int kind) {
        this.manager = manager;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Removing before cancelling means a second run for the same URL gets null and does
        // nothing.
        java.util.concurrent.Future<?> running = manager.running.remove(task.url);
        if (running != null) running.cancel(true);
    }
}
