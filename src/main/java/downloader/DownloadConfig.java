package downloader;

/**
 * Where downloads are cached and how connections are made.
 */
public class DownloadConfig {
    public String cacheRoot;
    /** Connect and read timeout of download connections, in ms. */
    public int connectionOption = 10000;
}
