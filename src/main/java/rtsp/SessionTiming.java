package rtsp;

/** The session's play range; an unset stop time means live. */
public class SessionTiming {
    /**
     * Both values are in milliseconds, unlike the microsecond seek positions.
     */
    public final long startTimeMs, stopTimeMs;

    public SessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }
}
