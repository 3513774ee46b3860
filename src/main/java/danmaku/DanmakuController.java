/*
 * Pairs a danmaku view with the player it follows, and exposes the player's playing state and
 * position in milliseconds for timing the view.
 */
package danmaku;

import android.widget.MediaController.MediaPlayerControl;

import master.flame.danmaku.ui.widget.DanmakuView;

/** Keeps the danmaku view in step with the player. */
public class DanmakuController {
    public final MediaPlayerControl player;
    public final DanmakuView danmakuView;

    public DanmakuController(MediaPlayerControl player, DanmakuView danmakuView) {
        this.player = player;
        this.danmakuView = danmakuView;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getPosition() {
        // The int position widens to long without changing its value.
        return player.getCurrentPosition();
    }
}
