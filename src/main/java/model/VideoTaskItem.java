package model;

/**
 * One video download: its address, where it is saved and how far it got.
 */
public class VideoTaskItem {
    /**
     * url never changes after construction, while requestUrl may be changed.
     */
    public final String url;
    /** The address requested for the content; the task's url until changed. */
    public String requestUrl;
    public String saveDir;
    public String contentInfo;
    /** 1 a cached m3u8, 2 a live m3u8. */
    public int videoType;
    /** 3 downloading, 5 done, 6 failed. */
    public int taskState;

    public VideoTaskItem(String url) {
        this.url = url;
        // requestUrl starts equal to url.
        this.requestUrl = url;
    }
}
