// Stand-in for Chromium's ProxyChangeListener (outside code): counts the posted calls it gets.
package org.chromium.net;

public class ProxyChangeListener {
    public int calls;

    public static void oOoOoOoOoOoOoO0o(ProxyChangeListener listener) {
        listener.calls++;
    }
}
