package m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * A media playlist: its segments in order and whether it ends (on demand) or is live.
 */
public class M3U8 {
    /**
     * In seconds, from #EXT-X-TARGETDURATION; 0 when the tag is absent.
     */
    public int targetDuration;
    public boolean hasEndList;
    public final List<M3U8Seg> segments = new ArrayList<>();
}
