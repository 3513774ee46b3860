package seek;

import extractor.SeekIndex;
import extractor.StreamInput;

/** Finds positions in a stream: its duration, its seek index and the target of a seek. */
public interface Seeker {
    long getDurationUs(StreamInput input);

    SeekIndex createClock();

    /**
     * Takes microseconds, the same unit as getDurationUs.
     */
    void setPosition(long timeUs);
}
