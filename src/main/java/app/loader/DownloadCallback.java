package app.loader;

import app.dlna.DlnaRenderer;

// Keeps the emoji metadata repo once loaded, or the error that stopped it.
public class DownloadCallback {
    /**
     * Volatile so a value set on the loading thread is seen by readers on other threads.
     */
    public volatile DlnaRenderer repo;
    public volatile Throwable error;

    public void onLoaded(DlnaRenderer repo) {
        this.repo = repo;
    }

    public void onError(Throwable error) {
        this.error = error;
    }
}
