package setting;

import base.BaseActivity;

/** Restarts the app from a screen. */
public class RestartTask {
    private final BaseActivity activity;

    public RestartTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen the restart starts from.
     */
    public BaseActivity getActivity() {
        return activity;
    }
}
