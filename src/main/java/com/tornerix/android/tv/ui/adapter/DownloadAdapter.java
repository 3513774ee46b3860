/*
 * Recycler adapter over two parallel lists that its owner fills. downloads and tasks share
 * indices. Each bound row shows the download's vodName and gets a DownloadClickListener holding
 * both the download and its task. deleteMode is a flag that others read and toggle.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerix.android.tv.bean.Download;
import com.tornerix.android.xm.R;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/** Download rows; downloads and tasks are index aligned. */
public final class DownloadAdapter extends RecyclerAdapter {
    public final DownloadCallback listener;
    public final List<Download> downloads = new ArrayList<>();
    /**
     * tasks.get(i) belongs to downloads.get(i), so entries must be added and removed in pairs.
     */
    public final List<task.DownloadTask> tasks = new ArrayList<>();
    public boolean deleteMode;

    public DownloadAdapter(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public RecyclerHolder createViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerHolder holder, int position) {
        Download download = downloads.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(download.getVodName());
        // Reads the task at the same position, so a tasks list shorter than downloads throws here.
        holder.itemView.setOnClickListener(new DownloadClickListener(this, download, tasks.get(position)));
    }

    public void itemRemoved(int position) {
        // Redraws every row, so callers must remove the entry from both lists before calling.
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        // Only stores the flag. Rows are not redrawn here.
        this.deleteMode = deleteMode;
    }
}
