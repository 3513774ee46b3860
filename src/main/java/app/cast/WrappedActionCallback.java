/*
 * Forwards the results of another action callback: it is built on that callback's invocation and
 * passes each success or failure straight back to it.
 */
package app.cast;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;

// Passes an action callback's results on to it.
public final class WrappedActionCallback extends ActionCallback {
    private final ActionCallback callback;

    /**
     * The wrap flag is not used.
     */
    public WrappedActionCallback(ActionCallback callback, boolean wrap) {
        super(callback.actionInvocation);
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        callback.success(invocation);
    }

    @Override
    public void failure(ActionInvocation invocation, String message) {
        callback.failure(invocation, message);
    }
}
