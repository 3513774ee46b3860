package app.loader;

/** Where tracked items come from; while suspended its items are not tracked. */
public class LoadSource {
    /**
     * Volatile so a change on one thread is seen by the others.
     */
    public volatile boolean suspended;
}
