package app.subtitle;

import java.util.List;

// Cues with their start time and duration in microseconds.
public final class TimedCues {
    /**
     * Stored as given. The list is not copied.
     */
    public final List<Object> cues;
    public final long startTimeUs;
    /**
     * The cues show until startTimeUs + durationUs. Example: start 1000000 with duration 500000
     * ends at 1.5 s.
     */
    public final long durationUs;

    public TimedCues(List<Object> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
