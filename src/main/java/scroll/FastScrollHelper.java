package scroll;

import android.view.View;

/** A list's fast-scroll thumb; fades out once updated after scrolling. */
public class FastScrollHelper {
    public final View thumb;
    public boolean pending;

    public FastScrollHelper(View thumb) {
        this.thumb = thumb;
    }

    public void update() {
        // Sets the alpha straight to zero, with no animation.
        thumb.setAlpha(0f);
    }
}
