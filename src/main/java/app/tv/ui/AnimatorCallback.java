package app.tv.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Kind 2 ends the action mode fade: the mode view is hidden and the popup dismissed.
 */
public class AnimatorCallback extends AnimatorListenerAdapter {
    private final AppHelper helper;

    /**
     * kind is not kept.
     */
    public AnimatorCallback(int kind, AppHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // helper.secondary must hold an AppCompatDelegateImpl, or this cast throws.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) helper.secondary;
        delegate.mActionModeView.setVisibility(View.GONE);
        // The popup is null when the mode view is not shown in a popup.
        if (delegate.mActionModePopup != null) {
            delegate.mActionModePopup.dismiss();
        }
        // After this mFadeAnim is null, so code that reads it must handle null.
        delegate.mFadeAnim.setListener(null);
        delegate.mFadeAnim = null;
    }
}
