/*
 * Holds the control view, its bottom bar, the left, right and center control groups, and the mode
 * flag. The constructor registers a kind-1 LayoutChangeDispatcher on the control view, so its size
 * changes reach this manager.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

// Switches the player controls between full and minimal mode as their view's size changes.
public final class ControlViewLayoutManager {
    public final View controlView;
    public final View bottomBar;
    public final View leftControls;
    public final View rightControls;
    public final View centerControls;
    /**
     * A kind-1 LayoutManagerTask reads this flag.
     */
    public boolean minimalMode;

    public ControlViewLayoutManager(View controlView, View bottomBar, View leftControls, View rightControls, View centerControls) {
        this.controlView = controlView;
        this.bottomBar = bottomBar;
        this.leftControls = leftControls;
        this.rightControls = rightControls;
        this.centerControls = centerControls;
        controlView.addOnLayoutChangeListener(new LayoutChangeDispatcher(1, this));
    }

    /**
     * Horizontal footprint of a view: its width plus left and right margins. A null view gives 0,
     * and margins count only under MarginLayoutParams. Example: width 100 with margins 8 and 12
     * gives 120.
     */
    public static int getWidthWithMargins(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }
}
