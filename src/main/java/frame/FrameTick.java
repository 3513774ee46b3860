package frame;

import android.view.Choreographer;

import dispatch.FrameDispatcher;
import helper.MultiHelper;

/** A frame callback picked by kind; 0 hands the frame time to the helper's dispatcher. */
public class FrameTick implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameTick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a MultiHelper whose primary is a FrameDispatcher. Nanoseconds become
     * milliseconds, e.g. 2,000,000,000 ns is passed on as 2000.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        ((FrameDispatcher) ((MultiHelper) target).primary).doAnimationFrame(frameTimeNanos / 1000000);
    }
}
