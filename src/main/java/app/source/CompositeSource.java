package app.source;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.SourceEventDispatcher;
import app.drm.DrmEventDispatcher;

// A media source made of child sources placed one after another: each child's windows and media
// times start at its offsets. Events of the children reach this source's listeners.
public class CompositeSource {
    public final SourceEventDispatcher eventDispatcher = new SourceEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    private final Map<Object, long[]> offsets = new HashMap<>();

    public void addChild(Object childId, int windowOffset, long timeOffsetMs) {
        // Adding the same childId again replaces its offsets.
        offsets.put(childId, new long[] {windowOffset, timeOffsetMs});
    }

    public SourceEventDispatcher createEventDispatcher(MediaPeriodId periodId) {
        // Shares the parent's listener list, so listeners added to this source later also get
        // events from the new dispatcher.
        return new SourceEventDispatcher(eventDispatcher.listeners, 0, periodId);
    }

    /**
     * Returns null for a child that was never added, so its events are dropped. The id itself
     * passes through unchanged.
     */
    public MediaPeriodId getMediaPeriodIdForChild(Object childId, MediaPeriodId periodId) {
        return offsets.containsKey(childId) ? periodId : null;
    }

    /**
     * childId must have been added first. Otherwise get returns null and this throws
     * NullPointerException. Example: a child added with windowOffset 3 maps its window 1 to 4.
     */
    public int getWindowIndexForChild(int windowIndex, Object childId) {
        return windowIndex + (int) offsets.get(childId)[0];
    }

    public long getMediaTimeForChild(Object childId, long mediaTimeMs, MediaPeriodId periodId) {
        // The value Long.MIN_VALUE + 1 is passed through unshifted. Any other time moves by the
        // child's offset, e.g. 2000 ms with offset 5000 becomes 7000. An unknown child throws
        // NullPointerException.
        return mediaTimeMs == Long.MIN_VALUE + 1 ? mediaTimeMs : mediaTimeMs + offsets.get(childId)[1];
    }
}
