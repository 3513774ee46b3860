package app.subtitle;

// Options of one parse call.
public final class ParseOptions {
}
