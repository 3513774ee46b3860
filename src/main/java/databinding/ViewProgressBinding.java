package databinding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * View binding for view_progress, whose root is the progress bar itself.
 */
public final class ViewProgressBinding {
    public final ProgressBar rootView;

    private ViewProgressBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    public static ViewProgressBinding bind(View view) {
        // Throws ClassCastException when the view is not a ProgressBar.
        return new ViewProgressBinding((ProgressBar) view);
    }
}
