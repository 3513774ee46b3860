package app.callbacks;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

import app.binding.SelectionHolder;
import app.config.ConfigStore;
import app.dlna.DlnaRenderer;
import app.holder.RecyclerHolder;

// Scrolls a dialog's list to the home entry: 16 the live dialog, 18 the site dialog.
public final class PostRunnable implements Runnable {
    private final int id;
    private final DlnaRenderer dialog;

    public PostRunnable(int id, DlnaRenderer dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (id == 16) {
            ((RecyclerHolder) dialog.secondary).recycler.setSelectedPosition(ConfigStore.live.getLives().indexOf(ConfigStore.live.getHome()));
        } else {
            ((CustomRecyclerView) ((SelectionHolder) dialog.secondary).recycler).setSelectedPosition(ConfigStore.site.getSites().indexOf(ConfigStore.site.getHome()));
        }
    }
}
