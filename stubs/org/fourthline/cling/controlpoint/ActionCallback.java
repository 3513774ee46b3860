// Stand-in for cling's ActionCallback (outside code): sends its invocation to the service and reports
// success.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;

public abstract class ActionCallback implements Runnable {
    public final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    @Override
    public void run() {
        actionInvocation.service.invocations.add(actionInvocation);
        // Never calls failure, unlike cling.
        success(actionInvocation);
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, String message);
}
