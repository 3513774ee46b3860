/*
 * Builds a Play invocation for an AVTransport service and logs its outcome through the renderer's
 * logger; no listener is told.
 */
package app.cast;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import app.log.TagLogger;

// The Play action of an AVTransport service.
public final class PlayCallback extends ActionCallback {
    private final TagLogger logger;

    public PlayCallback(app.dlna.DlnaRenderer renderer, Service<?, ?> service) {
        super(new ActionInvocation(service, "Play"));
        // Instance 0 and speed "1" ask the default transport instance to play at normal rate.
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("Speed", "1");
        // The renderer's extra field must hold a TagLogger, or this cast throws
        // ClassCastException.
        logger = (TagLogger) renderer.extra;
    }

    @Override
    public void success(ActionInvocation invocation) {
        TagLogger.info(logger, "Play success");
    }

    @Override
    public void failure(ActionInvocation invocation, String message) {
        TagLogger.warn(logger, "Play failed: " + message);
    }
}
