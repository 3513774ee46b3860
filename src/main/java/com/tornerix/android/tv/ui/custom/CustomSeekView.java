/*
 * A seek bar driven by the player: each tick calls updateProgress, which copies the duration and
 * the current position from the player into the bar.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.SeekBar;

import util.TickListener;

/** The player's seek bar; follows the player's position on each tick. */
public class CustomSeekView extends SeekBar implements TickListener {
    public static final int INITIAL_VALUE = 0;
    public final MediaPlayerControl player;

    public CustomSeekView(Context context, MediaPlayerControl player) {
        super(context);
        this.player = player;
    }

    public void updateProgress() {
        // Max is set before progress so the new position is clamped against the current duration;
        // e.g. duration 120000 and position 90000 give a bar 75% full.
        setMax(player.getDuration());
        setProgress(player.getCurrentPosition());
    }

    @Override
    public void onTick() {
        updateProgress();
    }
}
