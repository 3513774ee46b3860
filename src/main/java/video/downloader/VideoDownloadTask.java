package video.downloader;

// A download fetched in ranges; complete once every range is done.
public class VideoDownloadTask extends task.DownloadTask implements java.io.Serializable {
    /**
     * Both fields are set together, so readers of either see the download as finished.
     */
    public void notifyComplete() {
        completed = true;
        state = 5;
    }
}
