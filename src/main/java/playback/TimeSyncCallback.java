package playback;

import java.io.IOException;

/** Hands the outcome of a time sync to its owner. */
public class TimeSyncCallback {
    public final Owner owner;

    public TimeSyncCallback(Owner owner) {
        this.owner = owner;
    }

    public void onTimeSynced() {
        // Success and failure are recorded separately; neither one clears the other.
        owner.synced = true;
    }

    /** Whoever waits for the clock: synced, or the failure. */
    public static class Owner {
        /**
         * synced stays false, and failure stays null, until a callback sets them.
         */
        public boolean synced;
        public IOException failure;

        public void onTimeSyncFailed(IOException e) {
            failure = e;
        }
    }
}
