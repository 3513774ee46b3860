/*
 * A thin wrapper over platform WindowInsets: each getter reads the wrapped value, and
 * replaceSystemWindowInsets wraps the platform's replaced copy in a new object, leaving this one
 * unchanged.
 */
package compat;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    /**
     * Holds the platform insets that ViewCompat unwraps when dispatching to a view.
     */
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(insets);
    }

    public int getSystemWindowInsetLeft() {
        return mImpl.insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return mImpl.insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return mImpl.insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return mImpl.insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        // Example: replacing with 0, 24, 0, 0 gives new insets whose top is 24 and whose other
        // sides are 0, while this object still reports its old top.
        return new WindowInsetsCompat(mImpl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
