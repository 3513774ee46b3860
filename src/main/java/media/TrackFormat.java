package media;

/** The format of a media track. */
public class TrackFormat {
    public String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
