package trackselection;

import common.TrackGroup;

/**
 * A track group and the tracks of it that may be selected.
 */
public class Definition {
    public final TrackGroup group;
    public final int[] tracks;

    /**
     * Takes varargs, so a call with no indices gives an empty array.
     */
    public Definition(TrackGroup group, int... tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
