package subtitle;

import format.TrackFormat;

/** Makes subtitle parsers for the formats it supports. */
public interface TextParserFactory {
    /**
     * Reports whether this factory can make a parser for the format.
     */
    boolean supportsFormat(TrackFormat format);

    int getReplacementBehavior(TrackFormat format);

    TextParser createParser(TrackFormat format);
}
