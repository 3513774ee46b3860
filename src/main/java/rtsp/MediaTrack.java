package rtsp;

import android.net.Uri;

/** A track of an RTSP session, at its own URI. */
public class MediaTrack {
    /**
     * The TCP retry rebuilds loaders from this track, so its URI carries over unchanged.
     */
    public final Uri uri;

    public MediaTrack(Uri uri) {
        this.uri = uri;
    }
}
