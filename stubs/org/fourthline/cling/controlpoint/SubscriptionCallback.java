// Stand-in for cling's SubscriptionCallback (outside code): receives the evented values of a service.
package org.fourthline.cling.controlpoint;

import java.util.Map;

import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback {
    public final Service<?, ?> service;

    protected SubscriptionCallback(Service<?, ?> service) {
        this.service = service;
    }

    public abstract void eventReceived(Map<String, Object> values);
}
