package danmaku;

import android.os.SystemClock;

import render.DrawTask;

/** Danmaku time base with its draw task. */
public class DanmakuTimer {
    public DrawTask drawTask;
    public long startTime;

    public void restart() {
        // Uptime ignores wall-clock changes; each restart also starts a new draw task.
        startTime = SystemClock.uptimeMillis();
        drawTask = new DrawTask();
    }
}
