/*
 * Holds a multivariant playlist's variant URLs; copy builds a new playlist with just the variants
 * whose index is among the stream keys.
 */
package hls;

import java.util.ArrayList;
import java.util.List;

import offline.FilterableManifest;

/** The variant URLs of a multivariant playlist; stream keys are variant indexes. */
public class HlsMultivariantPlaylist implements FilterableManifest {
    public final List<String> variants;

    public HlsMultivariantPlaylist(List<String> variants) {
        this.variants = variants;
    }

    @Override
    public HlsMultivariantPlaylist copy(List streamKeys) {
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            // Keys must be Integer indexes for contains to match; for example, keys [2, 0] over
            // variants a, b, c keep a and c, in playlist order, and duplicate keys keep a variant
            // only once.
            if (streamKeys.contains(i)) {
                kept.add(variants.get(i));
            }
        }
        return new HlsMultivariantPlaylist(kept);
    }
}
