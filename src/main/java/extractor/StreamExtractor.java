/*
 * Container reader contract: sniff checks the format, init connects the output sink.
 */
package extractor;

import java.io.IOException;

/** Reads one container format. */
public interface StreamExtractor {
    boolean sniff(StreamInput input) throws IOException;

    void init(ExtractorSink output);

    StreamExtractor implementation();
}
