/*
 * Passes a device list unchanged, null included, to the owner's onDevices.
 */
package app.device;

import java.util.List;

import app.sync.DownloadRunnable;

// Hands listed devices to their owner.
public final class DownloadRunner {
    public final DownloadRunnable owner;

    public DownloadRunner(DownloadRunnable owner) {
        this.owner = owner;
    }

    public void run(List devices) {
        owner.onDevices(devices);
    }
}
