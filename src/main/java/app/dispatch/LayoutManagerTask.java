package app.dispatch;

import android.view.View;

// Work posted after a layout pass: 1 applies the mode (the bottom bar shows only in full mode), 2 lays the controls out again.
public final class LayoutManagerTask implements Runnable {
    public final ControlViewLayoutManager manager;
    public final int kind;

    public LayoutManagerTask(ControlViewLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 shows or hides the bottom bar; any other kind, not only 2, requests a new layout.
        if (kind == 1) manager.bottomBar.setVisibility(manager.minimalMode ? View.GONE : View.VISIBLE);
        else manager.controlView.requestLayout();
    }
}
