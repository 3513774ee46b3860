package media;

/**
 * A video to parse: its address and cover, and what parsing finds out about it.
 */
public class VideoInfo {
    public String url;
    public String name;
    public String coverUrl;
    public String coverPath;
    /**
     * finalUrl and videoType stay null, and totalLength stays 0, until parsing sets them.
     */
    public String finalUrl;
    public String videoType;
    public long totalLength;
}
