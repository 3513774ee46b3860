package floating;

import android.content.Context;
import android.widget.FrameLayout;

import dialog.ViewDialog;

/** The floating player view; shown in a popup dialog. */
public class FloatingView extends FrameLayout {
    public ViewDialog popup;
    public Runnable pendingTask;

    public FloatingView(Context context) {
        super(context);
    }
}
