/*
 * Declares what a media source's listener hears: each load's start, completion, cancellation or
 * error, plus upstream discards and downstream format changes, all tagged with a window index and
 * period id.
 */
package app.source;

import java.io.IOException;

import app.load.MediaLoadData;

// Told the load events of a media source.
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data);

    /**
     * Errors carry the IOException and whether the load was also canceled.
     */
    void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data,
            IOException error, boolean wasCanceled);

    /**
     * Discard and format events take no LoadEventInfo, only the load data.
     */
    void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaLoadData data);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData data);
}
