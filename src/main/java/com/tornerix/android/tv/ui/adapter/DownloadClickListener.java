package com.tornerix.android.tv.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import download.DownloadManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Row click handler for a download; it deletes in delete mode, otherwise it plays, starts or
 * pauses the task.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Download download;
    public final task.DownloadTask item;
    public final DownloadAdapter holder;

    public DownloadClickListener(DownloadAdapter holder, Download download, task.DownloadTask item) {
        this.holder = holder;
        this.download = download;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadAdapter adapter = this.holder;
        boolean deleteMode = adapter.deleteMode;
        String str = null;
        HashMap map = null;
        Download download = this.download;
        DownloadCallback listener = adapter.listener;
        if (deleteMode) {
            DownloadActivity downloadActivity = (DownloadActivity) listener;
            DownloadAdapter activityAdapter = downloadActivity.adapter;
            Download delete = download.delete();
            List<Download> list = activityAdapter.downloads;
            // The activity's downloads and tasks lists are index aligned, so the same index
            // removes both; if the entry is missing, nothing is removed.
            int indexOf = list.indexOf(delete);
            if (indexOf != -1) {
                Download.delete(delete);
                list.remove(indexOf);
                DownloadManager manager = DownloadManager.getInstance();
                List<task.DownloadTask> list2 = activityAdapter.tasks;
                task.DownloadTask task = list2.get(indexOf);
                downloader.DownloadConfig config = (downloader.DownloadConfig) manager.config;
                if (config != null) {
                    str = config.cacheRoot;
                }
                // Without a cache root there is no file path, so only the list entries are removed
                // and files are left alone.
                if (!TextUtils.isEmpty(str)) {
                    manager.pauseTask(task);
                    String url = task.url;
                    String name = dlutil.StorageUtils.computeName(url);
                    // Cache path is the normalized root, a separator, then a name computed from
                    // the task URL.
                    File file = new File(androidx.activity.result.oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(pathutil.PathUtils.normalize(str), File.separator, name));
                    dlutil.WorkerThread.submit(new downloader.TaskRunnable(manager, task, 3));
                    try {
                        // A path that is not a plain file is treated as a directory and emptied
                        // before the delete.
                        if (!file.isFile() || !file.exists()) {
                            dlutil.StorageUtils.cleanDirectory(file);
                        }
                        dlutil.StorageUtils.deleteFile(file);
                        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) manager.taskMap;
                        // Dropping the URL from the task map lets the same URL be queued again
                        // later.
                        if (concurrentHashMap.containsKey(url)) {
                            concurrentHashMap.remove(url);
                        }
                        task.reset();
                        ((app.tv.ui.TaskHandler) manager.handler).obtainMessage(0, task).sendToTarget();
                    } catch (Exception e) {
                        // A failed file removal is only logged; the row is still removed below.
                        Log.w("video_downloader", "Delete file: " + file + " failed, exception=" + e.getMessage());
                    }
                }
                list2.remove(indexOf);
                activityAdapter.itemRemoved(indexOf);
            }
            // Once no downloads remain, the delete button is hidden and delete mode is turned off.
            if (downloadActivity.adapter.downloads.size() <= 0) {
                ((ImageView) downloadActivity.binding.delete).setVisibility(8);
                downloadActivity.adapter.setDeleteMode(false);
                return;
            }
            return;
        }
        DownloadActivity downloadActivity2 = (DownloadActivity) listener;
        downloadActivity2.getClass();
        DownloadManager manager2 = DownloadManager.getInstance();
        task.DownloadTask currentItem = this.item;
        int state = currentItem.state;
        // State 5 plays the local file; states 0, 6 and 7 start the task with any stored headers;
        // state 3 or an active task pauses it.
        if (state == 5) {
            VideoActivity.start(downloadActivity2, "push_agent", currentItem.filePath, download.getVodName(), download.getVodPic(), null, false, true);
        } else if (state == 0) {
            String header = download.getHeader();
            if (!TextUtils.isEmpty(header)) {
                // Headers are kept as a JSON string and turned into a map only when present;
                // otherwise null is passed.
                map = com.github.catvod.utils.JsonHelper.toMap(com.github.catvod.utils.JsonHelper.parse(header));
            }
            manager2.startTask(currentItem, map);
        } else if (state == 3 || currentItem.isActive()) {
            manager2.pauseTask(currentItem);
        } else {
            int currentState = currentItem.state;
            if (currentState == 7 || currentState == 6) {
                String header2 = download.getHeader();
                if (!TextUtils.isEmpty(header2)) {
                    map = com.github.catvod.utils.JsonHelper.toMap(com.github.catvod.utils.JsonHelper.parse(header2));
                }
                manager2.startTask(currentItem, map);
            }
        }
    }
}
