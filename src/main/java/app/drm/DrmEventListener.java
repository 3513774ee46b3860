/*
 * Callbacks that DrmEventDispatcher calls. Each receives the window index and period id the
 * dispatcher holds, and only the error and session-acquired callbacks carry extra data.
 */
package app.drm;

import app.source.MediaPeriodId;

// Told the DRM events of a media source.
public interface DrmEventListener {
    void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);
}
