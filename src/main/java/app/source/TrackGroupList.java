package app.source;

// The track groups of a period.
public final class TrackGroupList {
    /**
     * The number of groups.
     */
    public final int length;

    public TrackGroupList(int length) {
        this.length = length;
    }
}
