// Stand-in for media3-ui's DefaultTimeBar: the seek bar, whose scrubbing can be stopped.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public static int OoOo0Oo0OoOoO0O0;
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    // Stops scrubbing.
    public void oOoOoOo0O0O0oO0o(boolean canceled) {
        scrubbing = false;
    }
}
