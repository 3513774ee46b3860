package app.source;

// Describes one load.
public final class LoadEventInfo {
}
