package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import helper.MultiHelper;

/** Animator end listener picked by kind; 4 clears the helper's running animator when it ends. */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MultiHelper helper = (MultiHelper) target;
        // Cleared only while it is still the same animator, so one started in the meantime is
        // kept.
        if (helper.secondary == animation) helper.secondary = null;
    }
}
