// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout (outside code): a pull-to-refresh frame.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }
}
