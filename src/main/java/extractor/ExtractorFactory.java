package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try on a stream. */
public class ExtractorFactory {
    public final StreamExtractor[] extractors;

    public ExtractorFactory(StreamExtractor... extractors) {
        this.extractors = extractors;
    }

    public StreamExtractor[] createExtractors(Uri uri, Map<?, ?> headers) {
        // Returns a copy of the array, so callers cannot reorder the stored one; the extractor
        // instances themselves are shared.
        return extractors.clone();
    }
}
