package shared;

/** When a playback event happened (elapsed realtime). */
public class EventTime {
    /**
     * Milliseconds since boot, unaffected by changes to the wall clock.
     */
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
