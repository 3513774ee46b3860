package animation;

import android.animation.ValueAnimator;

/** A state of a state-list animation: the state specs and the animator run on entering it. */
public class AnimationEntry {
    public int[] specs;
    public ValueAnimator animator;

    /**
     * Leaves both fields null for the caller to fill in.
     */
    public AnimationEntry() {
    }

    public AnimationEntry(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
