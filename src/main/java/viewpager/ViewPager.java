package viewpager;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import app.tv.ui.AppHelper;
import compat.WindowInsetsCompat;

/** Pages over its children; each child gets the full window insets. */
public class ViewPager extends FrameLayout {
    public ViewPager(Context context) {
        super(context);
        AppHelper insetsListener = new AppHelper(new Rect(), this);
        // The listener works on the compat form, and its platform insets are unwrapped again for
        // the framework.
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.onApplyWindowInsets(view, new WindowInsetsCompat(insets)).mImpl.insets);
    }
}
