// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (outside code): a plain frame.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here. The library's class extends ViewGroup and places children through
 * their behaviours.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
