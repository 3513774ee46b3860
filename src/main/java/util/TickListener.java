package util;

/** Told on each clock tick. */
public interface TickListener {
    /**
     * Called once per tick, with no arguments.
     */
    void onTick();
}
