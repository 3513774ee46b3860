package trackselection;

import common.TrackGroup;

/**
 * Always plays its one track.
 */
public class FixedTrackSelection extends BaseTrackSelection {
    /**
     * The array is passed to the base as given, unchecked.
     */
    public FixedTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }
}
