package player;

import shared.EventCollector;

/** The player; its collector hands playback events to the analytics listeners. */
public class Player {
    /**
     * The collector is created with the player and never replaced.
     */
    public final EventCollector collector = new EventCollector();
}
