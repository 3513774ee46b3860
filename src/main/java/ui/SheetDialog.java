package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet dialog: the sheet view, its behaviour and its current edge callback. */
public class SheetDialog extends Dialog {
    public final FrameLayout bottomSheet;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    /**
     * Null until a callback is assigned.
     */
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
        bottomSheet = new FrameLayout(context);
        // The frame is the whole content view, so sheet content goes inside it.
        setContentView(bottomSheet);
    }
}
