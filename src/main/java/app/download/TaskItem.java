package app.download;

// A download task: its address, file, name, type and status.
public class TaskItem implements Cloneable {
    public String url;
    public String path;
    public String saveName;
    public String name;
    public String mime;
    public int status;

    /**
     * Only url is set here; the other strings start null and status starts 0.
     */
    public TaskItem(String url) {
        this.url = url;
    }
}
