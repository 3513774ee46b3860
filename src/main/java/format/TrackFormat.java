package format;

/** The format of a track; protectionData is set when its content is protected. */
public class TrackFormat {
    public Object protectionData;
}
