// Stand-in for androidx.core's NestedScrollView (outside code): a scrolling frame.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This frame does not scroll, unlike the library's view.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
