package app.dialog;

import app.dlna.DlnaRenderer;

// The track dialog: its list binding (secondary is the list) and its tracks (primary).
public final class TrackHolder {
    public final DlnaRenderer recycler;
    public final DlnaRenderer tracks;

    /**
     * Both bindings are stored as given; null is not rejected here.
     */
    public TrackHolder(DlnaRenderer recycler, DlnaRenderer tracks) {
        this.recycler = recycler;
        this.tracks = tracks;
    }
}
