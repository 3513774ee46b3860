/*
 * Routes each layout change to one of five handlers picked by the kind fixed at construction, and
 * casts target to the type that handler expects. Kind 0 re-anchors a ControlView's open settings
 * popup after a size change. Kind 1 works out from the measured bar sizes whether a
 * ControlViewLayoutManager should be in minimal mode. Kind 2 reacts to any bound change of a
 * carousel, and every other kind passes the view to an activity helper's updateLayout. The
 * follow-up work for kinds 1 and 2 is posted to the view's message queue, so it runs after this
 * callback returns rather than inside it.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Layout change listener shared by several owners; {@code kind} selects the handler and
 * {@code target} is the object it works on.
 */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Values 0 to 3 pick their own branch and any other value falls to the default branch; nothing
     * checks it against target, so a mismatch shows up as a ClassCastException on the first layout
     * change.
     */
    public final int kind;
    /**
     * Must be a ControlView, ControlViewLayoutManager, CarouselLayoutManager or LiveActivity for
     * kinds 0 to 3, and a VideoActivity for any other kind.
     */
    public final Object target;

    public LayoutChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                // Keep the settings popup anchored to the bottom-right corner when the size changes.
                ControlView controlView = (ControlView) target;
                // Compares width and height rather than edges, so a pure move is ignored; for
                // example left 0→10 with right 100→110 keeps the width at 100 and skips the
                // update.
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    PopupWindow popupWindow = controlView.settingsWindow;
                    if (popupWindow.isShowing()) {
                        // The popup is resized first so that the offsets below use its new width
                        // and height.
                        controlView.updateSettingsWindowSize();
                        // Offsets are relative to v as anchor, and -1, -1 keep the popup's current
                        // size; x puts its right edge settingsWindowMargin inside the control
                        // view's width, for example 1000 - 300 - 16 = 684, and the negative y
                        // lifts it above the anchor by its height plus the margin.
                        popupWindow.update(v, controlView.getWidth() - popupWindow.getWidth() - controlView.settingsWindowMargin, -popupWindow.getHeight() - controlView.settingsWindowMargin, -1, -1);
                    }
                }
                break;
            }

            case 1: {
                ControlViewLayoutManager manager = (ControlViewLayoutManager) target;
                View controlView = manager.controlView;
                // Space available inside the control view's padding, compared against the needs
                // computed below.
                int parentWidth = controlView.getWidth() - controlView.getPaddingLeft() - controlView.getPaddingRight();
                int parentHeight = controlView.getHeight() - controlView.getPaddingBottom() - controlView.getPaddingTop();
                View bottomBar = manager.bottomBar;
                int bottomBarWidth = ControlViewLayoutManager.getWidthWithMargins(bottomBar);
                // A missing bottom bar contributes no padding in either direction.
                int bottomBarPaddingX = bottomBar != null ? bottomBar.getPaddingLeft() + bottomBar.getPaddingRight() : 0;
                int sideWidth = bottomBarWidth - bottomBarPaddingX;
                int bottomBarHeight;
                if (bottomBar == null) {
                    bottomBarHeight = 0;
                } else {
                    bottomBarHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Margins are added only when the layout params carry them; otherwise just
                        // the measured height counts.
                        bottomBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int bottomBarPaddingY = bottomBar != null ? bottomBar.getPaddingTop() + bottomBar.getPaddingBottom() : 0;
                int sideHeight = bottomBarHeight - bottomBarPaddingY;
                int leftWidth = ControlViewLayoutManager.getWidthWithMargins(manager.leftControls);
                // Needed width is the larger of the bottom bar's content width and the left and
                // right control groups placed side by side.
                int contentWidth = Math.max(sideWidth, ControlViewLayoutManager.getWidthWithMargins(manager.rightControls) + leftWidth);
                View centerControls = manager.centerControls;
                int centerHeight;
                if (centerControls == null) {
                    centerHeight = 0;
                } else {
                    centerHeight = centerControls.getHeight();
                    ViewGroup.LayoutParams layoutParams = centerControls.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        centerHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Full mode needs strictly more room than required in both directions; with center
                // height 100 and side height 50 the parent must be taller than 250, and exactly
                // 250 still gives minimal.
                boolean minimal = !(parentWidth > contentWidth && parentHeight > centerHeight * 2 + sideHeight);
                // Task 1 is posted only when the mode flips, so repeated layouts in the same mode
                // do not queue it again.
                if (manager.minimalMode != minimal) {
                    manager.minimalMode = minimal;
                    v.post(new LayoutManagerTask(manager, 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // Uses the mode just stored above, so a width change that also switches to minimal
                // posts no task 2.
                if (!manager.minimalMode && widthChanged) {
                    v.post(new LayoutManagerTask(manager, 2));
                }
                break;
            }

            case 2: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                // Any moved edge, not only a size change, posts task 3 for the carousel.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    v.post(new TaskDispatcher(3, layoutManager));
                }
                break;
            }

            case 3: {
                LiveActivity activity = (LiveActivity) target;
                // The activity passes itself and the view that changed to its helper.
                activity.helper.updateLayout(activity, v);
                break;
            }

            default: {
                // Any kind other than 0 to 3 lands here, so target has to be a VideoActivity.
                VideoActivity activity = (VideoActivity) target;
                activity.helper.updateLayout(activity, v);
                break;
            }
        }
    }
}
