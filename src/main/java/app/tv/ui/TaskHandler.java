package app.tv.ui;

import android.os.Looper;

import dispatch.DownloadHandler;

/**
 * The download manager's main-thread handler: 4 is a progress update, 6 a completed task.
 */
public class TaskHandler extends DownloadHandler {
    public TaskHandler() {
        // Messages are always handled on the main thread, whatever thread creates the handler.
        super(Looper.getMainLooper());
    }
}
