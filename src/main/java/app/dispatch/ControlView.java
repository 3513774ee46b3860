package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import playback.PlaybackHandle;

/**
 * The player's control view; its settings list shows the rows the player can serve.
 */
public class ControlView extends FrameLayout {
    public PlaybackHandle player;

    public final PopupWindow settingsWindow;
    public int settingsWindowMargin;

    public ControlView(Context context) {
        super(context);
        // Focusable, so the popup takes key and touch focus while shown; it starts at wrap-content
        // size.
        settingsWindow = new PopupWindow(new FrameLayout(context), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        addOnLayoutChangeListener(new LayoutChangeDispatcher(0, this));
    }

    // Fits the settings popup inside this view, less the margin on each side.
    public void updateSettingsWindowSize() {
        View content = settingsWindow.getContentView();
        // measure(0, 0) passes UNSPECIFIED for both sides, so the content reports its natural
        // size.
        content.measure(0, 0);
        // Example: content 600 wide, view 500, margin 20 gives 460; a view under twice the margin
        // gives a negative size.
        settingsWindow.setWidth(Math.min(content.getMeasuredWidth(), getWidth() - settingsWindowMargin * 2));
        settingsWindow.setHeight(Math.min(content.getMeasuredHeight(), getHeight() - settingsWindowMargin * 2));
    }
}
