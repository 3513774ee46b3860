/*
 * Forwards alpha, cancel and listener calls to the platform animator of a weakly held view. Once
 * the view is gone these calls do nothing, and the chaining methods still return this.
 */
package compat;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorCompat {
    /**
     * Held weakly, so this wrapper never keeps the view reachable by itself.
     */
    private final WeakReference<View> mView;

    ViewPropertyAnimatorCompat(View view) {
        mView = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        View view = mView.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public void cancel() {
        View view = mView.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewPropertyAnimatorCompat setListener(Animator.AnimatorListener listener) {
        View view = mView.get();
        if (view != null) {
            view.animate().setListener(listener);
        }
        return this;
    }
}
