package shared;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Collects playback events, keeps the last time of each event id and hands them to listeners. */
public class EventCollector {
    /**
     * Keyed by event id, so a new event replaces the earlier time for that id.
     */
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
    /**
     * Copy-on-write, so listeners can be added while an event is being sent.
     */
    public final List<Consumer<ListenerEvent>> listeners = new CopyOnWriteArrayList<>();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        eventTimes.put(eventId, eventTime);
        for (Consumer<ListenerEvent> listener : listeners) listener.accept(event);
    }
}
