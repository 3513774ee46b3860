package databinding;

import android.view.View;

/**
 * A config row's views, starting at its root.
 */
public final class ConfigItemBinding {
    public final View root;

    public ConfigItemBinding(View root) {
        this.root = root;
    }
}
