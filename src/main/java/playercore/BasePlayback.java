package playercore;

import java.util.HashSet;
import java.util.Set;

import playback.PlaybackHandle;

/**
 * A player and the commands it takes now.
 */
public class BasePlayback implements PlaybackHandle {
    public final Set<Integer> commands = new HashSet<>();

    @Override
    public boolean isCommandAvailable(int command) {
        // With an empty set, every command is unavailable. The set is public and may be changed at
        // any time.
        return commands.contains(command);
    }
}
