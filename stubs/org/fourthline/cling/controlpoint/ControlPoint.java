// Stand-in for cling's ControlPoint (outside code): runs action callbacks and registers subscriptions.
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void execute(ActionCallback callback) {
        // Runs synchronously. Cling runs it on its executor.
        callback.run();
    }

    public void execute(SubscriptionCallback callback) {
        callback.service.subscriptions.add(callback);
    }
}
