package downloader;

/**
 * Where downloads are cached.
 */
public class DownloadConfig {
    /**
     * Path of the root folder under which download caches are kept.
     */
    public String cacheRoot;
}
