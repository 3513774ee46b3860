/*
 * A Cling subscription callback that takes each event's LastChange value, parses it with the given
 * parser and passes the resulting map to the listener.
 */
package app.cast;

import java.util.Map;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.lastchange.LastChangeParser;

// Hands the LastChange events of a service, parsed, to a listener.
public final class LastChangeSubscription extends SubscriptionCallback {
    private final LastChangeParser parser;
    private final LastChangeListener listener;

    public LastChangeSubscription(Service<?, ?> service, LastChangeParser parser, LastChangeListener listener) {
        super(service);
        this.parser = parser;
        this.listener = listener;
    }

    @Override
    public void eventReceived(Map<String, Object> values) {
        Object lastChange = values.get("LastChange");
        // Events without a LastChange entry are dropped without notice; the value is turned into a
        // string before it is parsed.
        if (lastChange != null) listener.onLastChange(parser.parse(lastChange.toString()));
    }
}
