package app.dialog;

import app.tv.ui.AppHelper;

// Shows the exclusive dialog in the manager of the helper's fragment role.
public final class FragmentTask {
    public final AppHelper activity;

    /**
     * Stores the helper as given; null is not rejected.
     */
    public FragmentTask(AppHelper activity) {
        this.activity = activity;
    }
}
