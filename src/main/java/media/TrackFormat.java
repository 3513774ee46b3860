package media;

/** The format of a media track. */
public class TrackFormat {
    public String sampleMimeType;
    /** Average bitrate in bits per second, -1 when unknown. */
    public int bitrate = -1;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
