// Stand-in for cling's Service (outside code): a renderer service with its actions; it records the
// invocations it receives and sends events to its subscriptions.
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.action.ActionInvocation;

public class Service<D, S> {
    private final List<String> actions;
    public final List<ActionInvocation> invocations = new ArrayList<>();
    public final List<SubscriptionCallback> subscriptions = new ArrayList<>();

    public Service(String... actions) {
        this.actions = List.of(actions);
    }

    /**
     * Returns the name itself, not an Action as in cling.
     */
    public String getAction(String name) {
        return actions.contains(name) ? name : null;
    }

    public void sendEvent(Map<String, Object> values) {
        for (SubscriptionCallback callback : subscriptions) callback.eventReceived(values);
    }
}
