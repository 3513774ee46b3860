package media;

/**
 * The format of a media track.
 */
public class TrackFormat {
    /** Average bitrate in bits per second, -1 when unknown. */
    public int bitrate = -1;
}
