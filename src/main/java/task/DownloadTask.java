package task;

public class DownloadTask {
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
}
