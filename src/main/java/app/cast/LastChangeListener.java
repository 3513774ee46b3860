package app.cast;

import java.util.Map;

// Told the values of each LastChange event.
public interface LastChangeListener {
    /**
     * LastChangeSubscription calls this only for events that carry LastChange.
     */
    void onLastChange(Map<String, String> values);
}
