package com.tornerix.android.tv.bean;

// An audio, video or subtitle track of the player.
public class Track {
    /**
     * False until set, so a new track is unselected.
     */
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
