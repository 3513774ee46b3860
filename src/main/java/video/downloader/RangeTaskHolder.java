package video.downloader;

import app.dlna.DlnaRenderer;

// One finished range of a download: the download's state (primary the done map, tertiary the task).
public final class RangeTaskHolder {
    public final DlnaRenderer state;
    /**
     * Position of this range among the download's ranges, as the caller gives it.
     */
    public final int rangeIndex;
    public final Object range;

    public RangeTaskHolder(DlnaRenderer state, int rangeIndex, Object range) {
        this.state = state;
        this.rangeIndex = rangeIndex;
        this.range = range;
    }
}
