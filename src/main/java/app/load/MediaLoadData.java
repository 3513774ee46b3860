/*
 * Immutable description of the data a load carries: data and track type, track format, selection
 * reason and data, and the media time span. SourceEventDispatcher forwards it unchanged to every
 * listener.
 */
package app.load;

import app.format.MediaFormat;

// The media a load is for.
public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final MediaFormat trackFormat;
    public final int trackSelectionReason;
    /**
     * Held as given, with no copy, so later changes to a mutable object show through.
     */
    public final Object trackSelectionData;
    /**
     * The start and end of the media span, both in milliseconds.
     */
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, MediaFormat trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
