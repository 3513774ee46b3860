package download;

import android.os.Handler;

import app.tv.ui.TaskHandler;

public class DownloadManager {
    public final Handler handler = new TaskHandler();
}
