package app.format;

// A track's format.
public final class MediaFormat {
}
