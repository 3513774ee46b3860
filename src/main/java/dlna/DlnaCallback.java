/*
 * Receives DLNA connection outcomes and evented state changes by name and value.
 */
package dlna;

import org.fourthline.cling.support.lastchange.EventedValue;

public interface DlnaCallback {
    void onConnected();

    void onFailed();

    void onDisconnected();

    void onEvent(String name, EventedValue value);
}
