package drag;

import android.content.Context;
import android.widget.OverScroller;

/** Settles a dragged view with a scroller. */
public class DragHelper {
    public final OverScroller scroller;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    // True while the settle animation still moves.
    public boolean continueSettling() {
        // computeScrollOffset also advances the scroller's current position, so call it once per
        // frame.
        return scroller.computeScrollOffset();
    }
}
