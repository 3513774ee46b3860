package playback;

/** Identifies the player a component works for. */
public class PlaybackId {
}
