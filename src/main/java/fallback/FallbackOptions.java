package fallback;

/**
 * How many locations (type 1) and tracks (type 2) there are and how many are excluded.
 */
public class FallbackOptions {
    public final int locations, excludedLocations, tracks, excludedTracks;

    public FallbackOptions(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    /** A fallback needs another one left besides the failing one. */
    public boolean isFallbackAvailable(int type) {
        // More than one must be left. For example, 3 locations with 2 excluded leaves 1, the
        // failing one, so there is no fallback. Any type other than 1 is counted as tracks.
        return type == 1 ? locations - excludedLocations > 1 : tracks - excludedTracks > 1;
    }
}
