/*
 * Makes playlist parsers, either fresh or given a multivariant playlist and the previous media
 * playlist.
 */
package hls;

import upstream.Parser;

public interface HlsPlaylistParserFactory {
    Parser createPlaylistParser();

    Parser createPlaylistParser(HlsMultivariantPlaylist playlist, HlsMediaPlaylist previous);
}
