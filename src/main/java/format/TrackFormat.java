package format;

/** The format of a media track; protectionData is set when its content is protected. */
public class TrackFormat {
    public String sampleMimeType;
    /** Average bitrate in bits per second, -1 when unknown. */
    public int bitrate = -1;
    /**
     * Stays null for unprotected tracks.
     */
    public Object protectionData;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
