package panel;

import android.content.Context;
import android.widget.TextView;

/** A panel showing its latest text once updated. */
public class PanelView extends TextView {
    public CharSequence pending;

    public PanelView(Context context) {
        super(context);
    }

    public static void update(PanelView view) {
        // A null pending value makes the TextView show empty text.
        view.setText(view.pending);
    }
}
