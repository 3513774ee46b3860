package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The list video item (adapter_vod_list); the holder reads its views through the root.
 */
public final class VodListBinding {
    public final LinearLayout root;

    /**
     * Only the root is stored; the other views are reached through it.
     */
    public VodListBinding(LinearLayout root, ImageView image, TextView name, TextView remark, int kind) {
        this.root = root;
    }
}
