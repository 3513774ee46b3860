package app.merge;

import android.util.Log;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import app.dlna.DlnaRenderer;
import app.download.TaskItem;
import app.downloader.TaskCallback;

// Listens to the retried merge of a task: a finished one completes the task, a failed one is logged.
public final class MergeListener implements IVideoTransformListener {
    private final DlnaRenderer merge;

    public MergeListener(String outputPath, TaskCallback callback, TaskItem task, int kind) {
        // The null first argument and kind are fixed here for the merge this listener handles.
        merge = new DlnaRenderer(null, task, callback, outputPath, kind);
    }

    @Override
    public void onTransformFailed(int code) {
        // A failure is only logged; the callback is not told, so the task gets no finish call.
        Log.w("video_downloader", "VideoMerge retryMerge failed code=" + code);
    }

    @Override
    public void onTransformFinished() {
        merge.onTransformFinished();
    }

    @Override
    public void onTransformProgress(float progress) {
    }
}
