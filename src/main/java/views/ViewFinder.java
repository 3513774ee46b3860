package views;

import android.view.View;

/**
 * Looks a view up by id in a bound layout.
 */
public final class ViewFinder {
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
