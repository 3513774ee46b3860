package ui;

import android.view.View;
import android.view.Window;

import viewcompat.WindowInsetsState;

/** Keeps a bottom sheet edge to edge: its view, the insets it was made for and its window. */
public class EdgeCallback {
    public final View sheet;
    public final WindowInsetsState insets;
    /**
     * Not final. Null until setWindow is called.
     */
    public Window window;

    public EdgeCallback(View sheet, WindowInsetsState insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
