package render;

/** A running danmaku draw pass. */
public class DrawTask {
    public boolean cancelled;

    public void cancel() {
        // No method shown sets the flag back to false.
        cancelled = true;
    }
}
