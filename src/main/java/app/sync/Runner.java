package app.sync;

import java.util.ArrayList;
import java.util.List;

import app.device.DownloadRunner;

// Runs a device runner on a copy of the list it was given.
public final class Runner implements Runnable {
    public final DownloadRunner runner;
    public final List items;
    /**
     * Kept but not used by run().
     */
    public final int kind;

    public Runner(DownloadRunner runner, List items, int kind) {
        this.runner = runner;
        // Copied, so later changes to the caller's list do not reach the run. A null list throws
        // NullPointerException here.
        this.items = new ArrayList(items);
        this.kind = kind;
    }

    @Override
    public void run() {
        runner.run(items);
    }
}
