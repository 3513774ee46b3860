// Stand-in for Chromium's AndroidTelephonyManagerBridge (outside code): counts the posted calls it
// gets.
package org.chromium.net;

public class AndroidTelephonyManagerBridge {
    public int calls;

    public static void oOoOoOoOoOoOoO0o(AndroidTelephonyManagerBridge bridge) {
        bridge.calls++;
    }
}
