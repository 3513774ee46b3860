/*
 * Declares a subtitle decoder that parses byte ranges either whole into a LegacySubtitle or frame
 * by frame into a consumer.
 */
package app.subtitle;

import app.media.ResultConsumer;

// Decodes subtitle samples into cues.
public interface CueParser {
    int run();

    void reset();

    LegacySubtitle parseLegacy(byte[] data, int offset, int length);

    void onFrame(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output);
}
