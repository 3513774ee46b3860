package common;

import format.TrackFormat;

/**
 * Tracks that carry the same content in different formats.
 */
public class TrackGroup {
    public final TrackFormat[] formats;

    public TrackGroup(TrackFormat... formats) {
        // Stores the passed array itself, so later changes to it show here.
        this.formats = formats;
    }
}
