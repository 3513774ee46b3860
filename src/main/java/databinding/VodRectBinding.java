/*
 * Wraps the root of the rectangle video item; inflate builds it against a parent without attaching
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerix.android.xm.R;

/**
 * The rectangle video item (adapter_vod_rect).
 */
public final class VodRectBinding {
    public final View root;

    public VodRectBinding(View root) {
        this.root = root;
    }

    public static VodRectBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // false: the parent only supplies layout params, and the row is attached later by its
        // container.
        return new VodRectBinding(inflater.inflate(R.layout.adapter_vod_rect, parent, false));
    }
}
