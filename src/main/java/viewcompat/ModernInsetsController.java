package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import compat.TypedWrapper;

/** Insets control from SDK 30, through the platform WindowInsetsController. */
public class ModernInsetsController extends TypedWrapper {
    public View view;
    public WindowInsetsController controller;

    /**
     * Only kind and view reach the superclass; the view and controller fields stay null until set.
     */
    public ModernInsetsController(int kind, View view) {
        super(kind, view);
    }
}
