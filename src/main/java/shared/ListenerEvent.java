package shared;

/** A playback event for the listeners; kind 3 is a decoder release, value its decoder name. */
public class ListenerEvent {
    public final EventTime eventTime;
    /**
     * Untyped, so readers must check the kind before casting it.
     */
    public final Object value;
    public final int kind;

    public ListenerEvent(EventTime eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
