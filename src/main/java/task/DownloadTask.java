/*
 * Mutable record of one download's source, state, progress, sizes, segment counts and output file.
 */
package task;

/** A download; state 0 new, 1 queued, 3 running, 5 done, 6 failed, 7 paused. */
public class DownloadTask {
    public String url;
    public int type;
    public int state;
    public boolean stopped;
    public boolean completed;
    public float percent;
    public float speed;
    public long totalSize;
    public long currentSize;
    public int currentTs;
    public int totalTs;
    public String name;
    public String saveDir;
    public String filePath;
    public String fileName;
    public String mimeType;

    // Queued but not yet downloading.
    public boolean isActive() {
        // Running (3), paused (7) and the other states give false.
        return state == 1;
    }

    /**
     * Back to state 0 with progress, sizes and file path cleared; url, name, type, save dir, speed
     * and segment counts are kept.
     */
    public void reset() {
        state = 0;
        stopped = false;
        completed = false;
        percent = 0;
        totalSize = 0;
        currentSize = 0;
        filePath = null;
    }
}
