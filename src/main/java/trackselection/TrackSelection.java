package trackselection;

/**
 * Tracks chosen from one track group.
 */
public interface TrackSelection {
}
