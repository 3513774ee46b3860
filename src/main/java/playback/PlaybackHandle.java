package playback;

/**
 * The player a control view drives.
 */
public interface PlaybackHandle {
    /**
     * It answers for one int command id at a time.
     */
    boolean isCommandAvailable(int command);
}
