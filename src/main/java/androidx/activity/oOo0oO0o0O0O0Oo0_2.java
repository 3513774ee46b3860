package androidx.activity;

import com.tornerix.android.tv.App;

import app.dispatch.TaskDispatcher;

/** Runs a pending runnable once on the main thread. */
public final class oOo0oO0o0O0O0Oo0_2 {
    public Runnable oOoO0OoO0oOo0oOo;

    public void execute(Runnable runnable) {
        // Set before posting, so the field already holds it when the post runs.
        oOoO0OoO0oOo0oOo = runnable;
        App.post(new TaskDispatcher(27, this));
    }
}
