package app.tv.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The download manager's main-thread handler: 4 is a progress update, 6 a completed task.
 */
public class TaskHandler extends Handler {
    public TaskHandler() {
        super(Looper.getMainLooper());
    }
}
