/*
 * Binds a DRM listener list to one window index and period id. Each method loops over the
 * listeners, calling the matching callback with those stored values. The CopyOnWriteArrayList
 * iterates a snapshot, so changes made during dispatch apply only to later calls. A throwing
 * listener stops the rest.
 */
package app.drm;

import java.util.concurrent.CopyOnWriteArrayList;

import app.source.MediaPeriodId;

// Sends DRM events to listeners for one window and period.
public final class DrmEventDispatcher {
    public final CopyOnWriteArrayList<DrmEventListener> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    /**
     * The list is kept, not copied, so listeners added to it later also receive events.
     */
    public DrmEventDispatcher(CopyOnWriteArrayList<DrmEventListener> listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void drmKeysLoaded() {
        for (DrmEventListener l : listeners) l.onDrmKeysLoaded(windowIndex, mediaPeriodId);
    }

    public void drmSessionManagerError(Exception error) {
        for (DrmEventListener l : listeners) l.onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
    }

    /**
     * The state goes to every listener as given, without being checked here.
     */
    public void drmSessionAcquired(int state) {
        for (DrmEventListener l : listeners) l.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }

    public void drmKeysRestored() {
        for (DrmEventListener l : listeners) l.onDrmKeysRestored(windowIndex, mediaPeriodId);
    }

    public void drmKeysRemoved() {
        for (DrmEventListener l : listeners) l.onDrmKeysRemoved(windowIndex, mediaPeriodId);
    }

    public void drmSessionReleased() {
        for (DrmEventListener l : listeners) l.onDrmSessionReleased(windowIndex, mediaPeriodId);
    }
}
