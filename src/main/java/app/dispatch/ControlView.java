package app.dispatch;

import android.content.Context;
import android.widget.FrameLayout;

import playback.PlaybackHandle;

/**
 * The player's control view; its settings list shows the rows the player can serve.
 */
public class ControlView extends FrameLayout {
    public PlaybackHandle player;

    public ControlView(Context context) {
        super(context);
    }
}
