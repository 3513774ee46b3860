/*
 * Binds a listener list to one window index and period id. Each method walks the listeners and
 * calls the matching callback with those two stored values plus its own arguments. Iterating a
 * CopyOnWriteArrayList walks a snapshot, so listeners added or removed during a dispatch don't
 * disturb that loop. A listener that throws stops the listeners after it.
 */
package app.dispatch;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.load.MediaLoadData;
import app.source.LoadEventInfo;
import app.source.MediaPeriodId;
import app.source.SourceEventListener;

// Sends load events to listeners for one window and period.
public final class SourceEventDispatcher {
    public final CopyOnWriteArrayList<SourceEventListener> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    /**
     * The list is kept, not copied, so listeners added to it later also receive events from this
     * dispatcher.
     */
    public SourceEventDispatcher(CopyOnWriteArrayList<?> listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = (CopyOnWriteArrayList<SourceEventListener>) listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void loadStarted(LoadEventInfo info, MediaLoadData data) {
        for (SourceEventListener l : listeners) l.onLoadStarted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
        for (SourceEventListener l : listeners) l.onLoadCompleted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
        for (SourceEventListener l : listeners) l.onLoadCanceled(windowIndex, mediaPeriodId, info, data);
    }

    /**
     * The error and wasCanceled flag go to each listener as given. Nothing here logs, rethrows or
     * inspects the error.
     */
    public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (SourceEventListener l : listeners) l.onLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
    }

    /**
     * Unlike the load callbacks, these two carry only the media data, with no LoadEventInfo.
     */
    public void upstreamDiscarded(MediaLoadData data) {
        for (SourceEventListener l : listeners) l.onUpstreamDiscarded(windowIndex, mediaPeriodId, data);
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        for (SourceEventListener l : listeners) l.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data);
    }
}
