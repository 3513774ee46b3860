package app.source;

// Identifies a media period.
public final class MediaPeriodId {
    /**
     * Compared by reference. This class does not override equals.
     */
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
