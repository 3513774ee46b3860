// Stand-in for cling's ActionInvocation (outside code): an action of a service and its inputs.
package org.fourthline.cling.model.action;

import java.util.HashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
    public final Service<?, ?> service;
    public final String action;
    public final Map<String, Object> inputs = new HashMap<>();

    public ActionInvocation(Service<?, ?> service, String action) {
        this.service = service;
        this.action = action;
    }

    /**
     * Any name is stored unchecked here, while cling rejects unknown input arguments.
     */
    public void setInput(String name, Object value) {
        inputs.put(name, value);
    }
}
