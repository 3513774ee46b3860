package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.dispatch.TaskDispatcher;
import app.font.FontResult;
import app.loader.DownloadCallback;

/** Loads the emoji font's metadata repo in the background and tells the callback. */
public final class OoOoOo0O0Oo0o0oO_2 {
    /**
     * Lock guarding the callback field between load and cleanup, which may run on different
     * threads.
     */
    public final Object oOoOoOo0oO0oO0o0 = new Object();
    public final Context oOo0oO0o0O0O0Oo0;
    public final Uri font;
    public DownloadCallback OoOo0oOoO0Oo0Oo0;

    public OoOoOo0O0Oo0o0oO_2(Context context, Uri font) {
        oOo0oO0o0O0O0Oo0 = context;
        this.font = font;
    }

    public void load(DownloadCallback callback) {
        synchronized (oOoOoOo0oO0oO0o0) {
            OoOo0oOoO0Oo0Oo0 = callback;
        }
        // Runs on the shared executor with kind -1; load returns at once.
        app.task.ExecutorHolder.executor.execute(new TaskDispatcher(-1, this));
    }

    // Fetches the font: code 0 when its file is there, 1 when not.
    public FontResult oOoOoOo0O0O0oO0o() {
        // Only existence is checked: 0 if the file is there, 1 otherwise. A uri with no path
        // throws here.
        return new FontResult(font, new File(font.getPath()).exists() ? 0 : 1);
    }

    // Cleans up once the callback has been told.
    public void oOo0oOo0Oo0oO0Oo() {
        synchronized (oOoOoOo0oO0oO0o0) {
            OoOo0oOoO0Oo0Oo0 = null;
        }
    }
}
