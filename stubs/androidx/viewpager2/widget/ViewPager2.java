// Stand-in for androidx.viewpager2's ViewPager2 (outside code): adapter, orientation, current item and
// user input state.
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager2 extends ViewGroup {
    public final LayoutManager mLayoutManager = new LayoutManager();
    public boolean mUserInputEnabled = true;
    public int mCurrentItem;
    private int orientation;
    private Adapter adapter;

    public ViewPager2(Context context) {
        super(context);
    }

    public abstract static class Adapter {
        public abstract int getItemCount();
    }

    public class LayoutManager {
        public int getLayoutDirection() {
            return ViewPager2.this.getLayoutDirection();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Only stores the value; the library also sets its inner list's layout orientation.
        this.orientation = orientation;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
