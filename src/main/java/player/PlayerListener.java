package player;

import media.Listener;

/** The player's listener to its renderers' events. */
public class PlayerListener implements Listener {
    public final Player player;

    public PlayerListener(Player player) {
        // The player is fixed at construction.
        this.player = player;
    }
}
