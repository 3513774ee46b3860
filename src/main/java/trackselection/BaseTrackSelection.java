package trackselection;

import common.TrackGroup;

/**
 * The chosen tracks (indices into the group's formats).
 */
public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroup group;
    public final int[] tracks;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        // The array is stored as given, not copied, so later changes to it show here.
        this.tracks = tracks;
    }
}
