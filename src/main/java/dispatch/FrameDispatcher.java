package dispatch;

/** Drives animations from display frames; keeps the time of the last frame in milliseconds. */
public class FrameDispatcher {
    /**
     * -1 means that no frame has been seen yet.
     */
    public long lastFrameTime = -1;

    public void doAnimationFrame(long frameTime) {
        lastFrameTime = frameTime;
    }
}
