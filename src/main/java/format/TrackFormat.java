package format;

/** The format of a media track; protectionData is set when its content is protected. */
public class TrackFormat {
    public String sampleMimeType;
    public Object protectionData;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
