/*
 * Handles a click on one download row, and the adapter's delete mode decides what the click does.
 * In delete mode it removes the record and its task from the activity adapter's parallel lists,
 * pauses the task and clears its cached file and task-map entry. It leaves delete mode once the
 * list is empty. Otherwise the task's state decides whether the click plays the downloaded file,
 * starts or restarts the task with the saved headers, or pauses it.
 */
package com.tornerix.android.tv.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.oOoOoOo0O0O0oO0o_2;

import com.github.catvod.utils.JsonHelper;
import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import dlutil.StorageUtils;
import dlutil.WorkerThread;
import download.DownloadManager;
import downloader.DownloadConfig;
import downloader.TaskRunnable;
import pathutil.PathUtils;
import task.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DownloadClickListener implements View.OnClickListener {
    public final Download download;
    public final DownloadTask item;
    public final DownloadAdapter holder;

    public DownloadClickListener(DownloadAdapter holder, Download download, DownloadTask item) {
        this.holder = holder;
        this.download = download;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadAdapter adapter = this.holder;
        boolean deleteMode = adapter.deleteMode;
        String cacheRoot = null;
        HashMap headers = null;
        Download download = this.download;
        DownloadCallback listener = adapter.listener;
        if (deleteMode) {
            DownloadActivity downloadActivity = (DownloadActivity) listener;
            DownloadAdapter activityAdapter = downloadActivity.adapter;
            Download deleted = download.delete();
            List<Download> downloads = activityAdapter.downloads;
            // The lookup uses the Download returned by delete(). An index of -1 means the row is
            // not listed, so nothing is removed and only the empty-list check runs.
            int index = downloads.indexOf(deleted);
            if (index != -1) {
                Download.delete(deleted);
                downloads.remove(index);
                DownloadManager manager = DownloadManager.getInstance();
                List<DownloadTask> tasks = activityAdapter.tasks;
                // The tasks list is parallel to downloads and is only trimmed further down, so the
                // same index still points at this download's task.
                DownloadTask task = tasks.get(index);
                DownloadConfig config = (DownloadConfig) manager.config;
                if (config != null) {
                    cacheRoot = config.cacheRoot;
                }
                // If there is no config or the cache root is empty, the file cleanup is skipped,
                // but the task is still dropped from the list below.
                if (!TextUtils.isEmpty(cacheRoot)) {
                    manager.pauseTask(task);
                    String url = task.url;
                    String name = StorageUtils.computeName(url);
                    // The file is built from the normalized cache root, the separator and the name
                    // computed from the task URL.
                    File file = new File(oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(PathUtils.normalize(cacheRoot), File.separator, name));
                    WorkerThread.submit(new TaskRunnable(manager, task, 3));
                    try {
                        if (!file.isFile() || !file.exists()) {
                            StorageUtils.cleanDirectory(file);
                        }
                        StorageUtils.deleteFile(file);
                        Map<String, DownloadTask> taskMap = manager.taskMap;
                        if (taskMap.containsKey(url)) {
                            taskMap.remove(url);
                        }
                        task.reset();
                        manager.handler.obtainMessage(0, task).sendToTarget();
                    } catch (Exception e) {
                        Log.w("video_downloader", "Delete file: " + file + " failed, exception=" + e.getMessage());
                    }
                }
                // Both lists shrink at the same index, so they stay aligned, and the adapter is
                // told which position was removed.
                tasks.remove(index);
                activityAdapter.itemRemoved(index);
            }
            // With no downloads left, the delete button is hidden and delete mode is switched off.
            if (downloadActivity.adapter.downloads.size() <= 0) {
                downloadActivity.binding.delete.setVisibility(View.GONE);
                downloadActivity.adapter.setDeleteMode(false);
                return;
            }
            return;
        }
        DownloadActivity downloadActivity = (DownloadActivity) listener;
        downloadActivity.getClass();
        DownloadManager manager = DownloadManager.getInstance();
        DownloadTask currentItem = this.item;
        int state = currentItem.state;
        // State 5 opens the task's local file in the video player, passing the download's name and
        // picture.
        if (state == 5) {
            VideoActivity.start(downloadActivity, "push_agent", currentItem.filePath, download.getVodName(), download.getVodPic(), null, false, true);
        } else if (state == 0) {
            String header = download.getHeader();
            if (!TextUtils.isEmpty(header)) {
                headers = JsonHelper.toMap(JsonHelper.parse(header));
            }
            manager.startTask(currentItem, headers);
        } else if (state == 3 || currentItem.isActive()) {
            manager.pauseTask(currentItem);
        } else {
            int currentState = currentItem.state;
            // States 6 and 7 restart the task in the same way as state 0, and any other state does
            // nothing.
            if (currentState == 7 || currentState == 6) {
                String header = download.getHeader();
                if (!TextUtils.isEmpty(header)) {
                    headers = JsonHelper.toMap(JsonHelper.parse(header));
                }
                manager.startTask(currentItem, headers);
            }
        }
    }
}
