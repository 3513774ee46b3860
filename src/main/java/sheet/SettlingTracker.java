/*
 * Records the latest target state and posts the settling runnable through App only while
 * runnablePosted is false. Repeated calls before that flag is cleared just overwrite the target.
 */
package sheet;

import androidx.lifecycle.OoO0oOoO0o0OoOo0_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tornerix.android.tv.App;

/** Keeps a side sheet settling toward its target state. */
public class SettlingTracker {
    public final SideSheetBehavior behavior;
    public int targetState;
    public boolean runnablePosted;
    private final Runnable continueSettlingRunnable = new OoO0oOoO0o0OoOo0_2(11, this);

    public SettlingTracker(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        targetState = state;
        // The flag keeps the same runnable from being queued twice.
        if (!runnablePosted) {
            App.post(continueSettlingRunnable);
            runnablePosted = true;
        }
    }
}
