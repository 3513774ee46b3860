/*
 * startLoading runs the track's loadable on a new thread, then posts to the period's main-looper
 * handler so the internal listener gets either completion or the IOException, with the time since
 * start.
 */
package rtsp;

import android.os.SystemClock;

import java.io.IOException;

/** Runs one track's load for a period off the main thread and tells the period's kind-23 wrapper how it ended. */
public class LoaderWrapper {
    private final RtspPeriod period;
    public final LoadInfo loadInfo;
    public final int index;
    /**
     * Set by startLoading and cancelLoad; cancelLoad changes only these flags, and the period's
     * TCP retry reads canceled to skip wrappers.
     */
    public boolean loading, canceled;

    public LoaderWrapper(RtspPeriod period, MediaTrack track, int index, Object transport) {
        this.period = period;
        this.loadInfo = new LoadInfo(track, transport);
        this.index = index;
    }

    public void startLoading() {
        loading = true;
        RtpLoadable loadable = loadInfo.loadable;
        long startMs = SystemClock.elapsedRealtime();
        new Thread(() -> {
            IOException error = null;
            try {
                loadable.load();
            } catch (IOException e) {
                error = e;
            }
            // Copied to an effectively final local because the posted lambda can't capture the
            // reassigned error.
            IOException failure = error;
            period.handler.post(() -> {
                long nowMs = SystemClock.elapsedRealtime();
                if (failure == null) period.internalListener.onLoadCompleted(loadable, nowMs, nowMs - startMs);
                else period.internalListener.onError(loadable, nowMs, nowMs - startMs, failure, 1);
            });
        }).start();
    }

    public void cancelLoad() {
        loading = false;
        canceled = true;
    }
}
