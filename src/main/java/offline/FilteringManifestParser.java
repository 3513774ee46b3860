package offline;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import upstream.Parser;

/** Parses with the wrapped parser, then keeps only the streams the keys name (all when none). */
public final class FilteringManifestParser implements Parser {
    private final Parser parser;
    private final List streamKeys;

    public FilteringManifestParser(Parser parser, List streamKeys, int kind) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        Object manifest = parser.parse(uri, in);
        // A null or empty key list returns the parsed manifest unchanged. Otherwise the manifest
        // must be a FilterableManifest, or the cast throws ClassCastException.
        return streamKeys == null || streamKeys.isEmpty() ? manifest : ((FilterableManifest) manifest).copy(streamKeys);
    }
}
