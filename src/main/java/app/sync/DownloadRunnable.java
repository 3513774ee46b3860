package app.sync;

import java.util.List;

// Told of the devices a list held before it was cleared.
public interface DownloadRunnable {
    void onDevices(List devices);
}
