/*
 * Lists the stored downloads. Each row is paired with DownloadManager's task for its url, or with
 * a fresh DownloadTask holding only that url, which keeps the adapter's two lists index aligned.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.tv.ui.adapter.DownloadAdapter;
import com.tornerix.android.tv.ui.adapter.DownloadCallback;

import databinding.DownloadBinding;
import download.DownloadManager;
import task.DownloadTask;

/** The stored downloads; the delete button switches the list's delete mode. */
public class DownloadActivity extends Activity implements DownloadCallback {
    public DownloadBinding binding;
    public DownloadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new DownloadBinding(getLayoutInflater());
        setContentView(binding.root);
        adapter = new DownloadAdapter(this);
        DownloadManager manager = DownloadManager.getInstance();
        for (Download download : Download.getAll()) {
            DownloadTask task = manager.taskMap.get(download.url);
            // When no task exists for this url, a placeholder keeps tasks.get(i) matching
            // downloads.get(i).
            if (task == null) {
                task = new DownloadTask();
                task.url = download.url;
            }
            // Both lists grow in the same step. Adding to only one would pair rows with the wrong
            // task.
            adapter.downloads.add(download);
            adapter.tasks.add(task);
        }
        binding.list.setAdapter(adapter);
        // Hides the delete button when there are no downloads.
        binding.delete.setVisibility(adapter.downloads.isEmpty() ? View.GONE : View.VISIBLE);
        // Each click flips the adapter's mode from its current value.
        binding.delete.setOnClickListener(v -> adapter.setDeleteMode(!adapter.deleteMode));
    }
}
