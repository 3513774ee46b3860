package androidx.activity.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared helpers.
 */
public final class oOoOoOo0O0O0oO0o_2 {
    // Inflates a layout with the inflater of the given view's context.
    public static View OoOoO0O0o0oOoO0O(View context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }

    public static String oOoOoO0oOo0oO0O0(String first, String second, String third) {
        return first + second + third;
    }
}
