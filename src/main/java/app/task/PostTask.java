/*
 * One runnable for two steps chosen by kind: kind 2 stores second as the RecreateCallback's token,
 * and any other kind unregisters second from the Application in first.
 */
package app.task;

import android.app.Application;

import app.compat.RecreateCallback;

// Relaunch steps: 2 hands the callback the activity's token, 3 unregisters it.
public final class PostTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PostTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // first and second must have the types their kind expects, or a cast throws
        // ClassCastException.
        if (kind == 2) ((RecreateCallback) first).token = second;
        else ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallback) second);
    }
}
