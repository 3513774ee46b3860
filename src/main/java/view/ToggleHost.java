package view;

/**
 * Something that ToggleRunnable switches on (mode 0) or off.
 */
public class ToggleHost {
    /**
     * Volatile, so a change made on one thread is seen by reads on others.
     */
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
