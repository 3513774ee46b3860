/*
 * Builds a SetAVTransportURI invocation carrying the media address and its metadata, and reports
 * success or failure to an optional listener.
 */
package app.cast;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

// The SetAVTransportURI action of an AVTransport service; reports to the listener.
public final class SetUriCallback extends ActionCallback {
    private final ActionResultListener listener;

    /**
     * The renderer argument is not used here.
     */
    public SetUriCallback(String uri, String metadata, app.dlna.DlnaRenderer renderer, ActionResultListener listener,
            Service<?, ?> service) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        // Targets transport instance 0, and CurrentURIMetaData takes the metadata string as given.
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("CurrentURI", uri);
        actionInvocation.setInput("CurrentURIMetaData", metadata);
        this.listener = listener;
    }

    @Override
    public void success(ActionInvocation invocation) {
        // A null listener is allowed, and the result is then discarded.
        if (listener != null) listener.onSuccess();
    }

    @Override
    public void failure(ActionInvocation invocation, String message) {
        if (listener != null) listener.onFailure(message);
    }
}
