package util;

import time.Clock;

/** One tick of a clock. */
public class ClockTask {
    /**
     * The clock this tick applies to.
     */
    public final Clock clock;

    public ClockTask(Clock clock) {
        this.clock = clock;
    }
}
