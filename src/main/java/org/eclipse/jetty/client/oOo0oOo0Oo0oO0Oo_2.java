package org.eclipse.jetty.client;

/** The destination exchanges go to; its listener hears of retried exchanges. */
public class oOo0oOo0Oo0oO0Oo_2 {
    public final oOoOoOo0oO0oO0o0_2 OoOoOo0O0o0oO0o0;

    public oOo0oOo0Oo0oO0Oo_2(oOoOoOo0oO0oO0o0_2 listener) {
        // The listener is final, so it is fixed for the life of this object.
        OoOoOo0O0o0oO0o0 = listener;
    }
}
