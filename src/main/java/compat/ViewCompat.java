/*
 * Static helpers around View: a cached animator wrapper per view, and insets calls that unwrap
 * WindowInsetsCompat to the platform WindowInsets and wrap the result again.
 */
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    /**
     * Weak keys let an entry go once its view is unreferenced elsewhere. The map is created lazily
     * on the first animate call and has no synchronization.
     */
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap;

    /** One animator per view, made on first use. */
    public static ViewPropertyAnimatorCompat animate(View view) {
        if (sViewPropertyAnimatorMap == null) {
            sViewPropertyAnimatorMap = new WeakHashMap<>();
        }
        ViewPropertyAnimatorCompat animator = sViewPropertyAnimatorMap.get(view);
        if (animator == null) {
            animator = new ViewPropertyAnimatorCompat(view);
            sViewPropertyAnimatorMap.put(view, animator);
        }
        return animator;
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Each call returns a new wrapper around what the view returns, so callers must use the
        // result, not the argument.
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.mImpl.insets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.mImpl.insets));
    }
}
