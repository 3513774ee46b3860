/*
 * Starts its own HandlerThread in the constructor and routes that thread's messages to
 * handleMessage, which adds each NotifyTask payload to a copy-on-write queue.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives side-channel notifications on its own thread; message 0 queues a task for the
 * side-channel listeners.
 */
public class SideChannelManager implements Handler.Callback {
    public final Handler mHandler;
    public final List<NotifyTask> queue = new CopyOnWriteArrayList<>();

    public SideChannelManager(Context context) {
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        // getLooper gives null for a thread that was never started, so start must come first.
        thread.start();
        mHandler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            // Returning false tells the Handler that other message codes were not handled here.
            return false;
        }
        queue.add((NotifyTask) msg.obj);
        return true;
    }
}
