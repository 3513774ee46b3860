/*
 * Holds a window delegate's action mode state: the subdecor, the mode's view, its popup and the
 * runnable that shows it, the fade animation, and whether a back callback is registered.
 */
package app.tv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import compat.ViewPropertyAnimatorCompat;

public class AppCompatDelegateImpl {
    public ViewGroup mSubDecor;
    public Window mWindow;
    public PopupWindow mActionModePopup;
    public Runnable mShowActionModePopup;
    public View mActionModeView;
    /**
     * AnimatorCallback sets this to null and clears its listener when the fade ends.
     */
    public ViewPropertyAnimatorCompat mFadeAnim;
    public actionmode.ActionMode mActionMode;
    public boolean mBackCallbackRegistered;

    /** Back is taken over only while an action mode is active. */
    public void updateBackInvokedCallbackState() {
        mBackCallbackRegistered = mActionMode != null;
    }
}
