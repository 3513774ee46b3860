package org.eclipse.jetty.client;

/** An HTTP exchange: its status and the listener its events go to. */
public class oOoOo0O0Oo0O0o0o_2 {
    /**
     * The volatile fields make each write visible to other threads without locking. A
     * read-then-write pair is still not atomic.
     */
    private volatile oOoOoOo0oO0oO0o0_2 listener;

    private volatile int status;

    public oOoOoOo0oO0oO0o0_2 getEventListener() {
        return listener;
    }

    public void setEventListener(oOoOoOo0oO0oO0o0_2 listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
