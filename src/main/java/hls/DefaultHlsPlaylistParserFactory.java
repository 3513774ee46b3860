package hls;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import upstream.Parser;

/**
 * Parses playlist text: a playlist with #EXT-X-STREAM-INF entries is multivariant (the URI line
 * after each entry is a variant), any other one is a media playlist.
 */
public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

    @Override
    public Parser createPlaylistParser() {
        return (uri, in) -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            List<String> variants = new ArrayList<>();
            // variant is true only between a stream-info tag and its URI line. multivariant stays
            // true once any such tag is seen.
            boolean variant = false, multivariant = false;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) variant = multivariant = true;
                else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                    variants.add(line);
                    variant = false;
                }
            }
            return multivariant ? new HlsMultivariantPlaylist(variants) : new HlsMediaPlaylist();
        };
    }

    @Override
    public Parser createPlaylistParser(HlsMultivariantPlaylist playlist, HlsMediaPlaylist previous) {
        // Returns the same kind of parser whatever the earlier playlists are.
        return createPlaylistParser();
    }
}
