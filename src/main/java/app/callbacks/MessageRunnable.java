/*
 * Packs a failure report as a Runnable; running it calls onFailure on the listener with the stored
 * message.
 */
package app.callbacks;

import app.cast.ActionResultListener;

// Reports a failure message to a listener.
public final class MessageRunnable implements Runnable {
    private final ActionResultListener listener;
    private final String message;

    /**
     * The kind argument is not used.
     */
    public MessageRunnable(ActionResultListener listener, String message, int kind) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onFailure(message);
    }
}
