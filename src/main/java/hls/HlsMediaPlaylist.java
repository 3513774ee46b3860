package hls;

import java.util.List;

import offline.FilterableManifest;

/** A media playlist has one stream, so filtering keeps it whole. */
public class HlsMediaPlaylist implements FilterableManifest {
    @Override
    public HlsMediaPlaylist copy(List streamKeys) {
        // Returns itself, since its one stream is always kept.
        return this;
    }
}
