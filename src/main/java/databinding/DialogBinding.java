package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a dialog layout: its root and its text; kind says which layout it was bound from.
 */
public final class DialogBinding {
    public final LinearLayout root;
    public final TextView text;
    public final int kind;

    /**
     * The views arrive already found; nothing is looked up here.
     */
    public DialogBinding(LinearLayout root, TextView text, int kind) {
        this.root = root;
        this.text = text;
        this.kind = kind;
    }
}
