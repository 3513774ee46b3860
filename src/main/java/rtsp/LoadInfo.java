package rtsp;

import android.net.Uri;

/** A track with the loadable that loads it over the given transport. */
public class LoadInfo {
    public final RtpLoadable loadable;
    public final Object transport;

    public LoadInfo(MediaTrack track, Object transport) {
        // Each LoadInfo makes its own RtpLoadable for the track.
        loadable = new RtpLoadable(track);
        this.transport = transport;
    }

    public Uri getTrackUri() {
        // The uri is read through the loadable, not from a separate copy.
        return loadable.track.uri;
    }
}
