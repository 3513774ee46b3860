package video;

/** A video by its id and title. */
public class VideoItem {
    public String title;
    /**
     * Both fields are public and stay null until set.
     */
    public String videoId;
}
