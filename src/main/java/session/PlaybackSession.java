package session;

/** A playback session whose lifecycle events components hear. */
public class PlaybackSession {
}
