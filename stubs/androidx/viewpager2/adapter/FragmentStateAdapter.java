// Stand-in for androidx.viewpager2's FragmentStateAdapter (outside code).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FragmentStateAdapter {
    /** Moves the view into the container as its only child. */
    public static void addViewToContainer(View view, FrameLayout container) {
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
