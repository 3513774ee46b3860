/*
 * Looks up a config row's text and delete views by id under the given root once, so later code
 * uses the fields instead of searching again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerix.android.xm.R;

/**
 * A config row's views, starting at its root.
 */
public final class ConfigItemBinding {
    public final View root;
    public final TextView text;
    public final ImageView delete;

    public ConfigItemBinding(View root) {
        this.root = root;
        // findViewById gives null when the root has no view with that id.
        this.text = root.findViewById(R.id.text);
        this.delete = root.findViewById(R.id.delete);
    }
}
