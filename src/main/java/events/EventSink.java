package events;

/** Told when the upstream format of a sample stream changes. */
public interface EventSink {
    void onUpstreamFormatChanged();
}
