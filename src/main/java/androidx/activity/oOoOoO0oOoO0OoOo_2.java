package androidx.activity;

/** An activity whose back press falls back to the platform's. */
public class oOoOoO0oOoO0OoOo_2 extends oOoO0OoO0oOo0oOo_2 {
    /**
     * Calls the activity's own onBackPressed, so any override still applies.
     */
    public static void oOoOoOoOoOoOoO0o(oOoOoO0oOoO0OoOo_2 activity) {
        activity.onBackPressed();
    }
}
