package m3u8;

/**
 * A playlist segment: its absolute address and duration in seconds.
 */
public class M3U8Seg {
    public final String url;
    /**
     * In seconds, taken from the #EXTINF line before the segment.
     */
    public final float duration;

    public M3U8Seg(String url, float duration) {
        this.url = url;
        this.duration = duration;
    }
}
