/*
 * Tracks one activity by reference identity through lifecycle callbacks: it records when that
 * activity starts and drops it when destroyed, ignoring every other activity's events.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Watches the activity being recreated until its relaunch is done.
public final class RecreateCallback implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;
    /**
     * Set only by onActivityStarted for the watched activity, and never reset here.
     */
    public boolean started;

    public RecreateCallback(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreated(Activity a, Bundle state) {}
    public void onActivityStarted(Activity a) {
        if (a == activity) started = true;
    }
    public void onActivityResumed(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle state) {}
    public void onActivityDestroyed(Activity a) {
        // Once cleared, later events match nothing, since a non-null activity never equals null.
        if (a == activity) activity = null;
    }
}
