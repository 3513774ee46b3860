/*
 * Drives a RecyclerView of videos. The constructor attaches an adapter sized by the grid size
 * PlayerConfig gives for the style, plus an endless-scroll listener. When that listener asks for
 * more, onLoadMore fetches the page through the supplied function on a background thread. It then
 * posts show to the main thread, which updates the scroller from the result, appends the videos
 * and reattaches the adapter. Clicks go to the open consumer.
 */
package vod;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.adapter.VodActionCallback;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.dispatch.VodAdapter;
import app.settings.PlayerConfig;
import view.EndlessScrollListener;
import view.PageLoadListener;

/**
 * A grid of videos in a style: loads the next page off the main thread when scrolled to the end,
 * and opens a clicked video; a long click is left unhandled.
 */
public final class VodGrid implements VodActionCallback, PageLoadListener {
    public final RecyclerView recycler;
    public final VodAdapter adapter;
    public final EndlessScrollListener scroller;
    public final Function<String, Result> pages;
    public final Consumer<Vod> open;

    public VodGrid(RecyclerView recycler, Style style, Function<String, Result> pages, Consumer<Vod> open) {
        this.recycler = recycler;
        this.pages = pages;
        this.open = open;
        adapter = new VodAdapter(this, style, PlayerConfig.getGridSize(recycler.getContext(), style));
        scroller = new EndlessScrollListener(this);
        recycler.addOnScrollListener(scroller);
        recycler.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void show(Result result) {
        // The scroller is updated from the result before its videos are appended.
        scroller.updateFromResult(result);
        ((List<Vod>) adapter.items).addAll(result.getList());
        // Reattaching the same adapter makes the RecyclerView rebind everything from the grown
        // list.
        recycler.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(String page) {
        // Set before the background fetch starts; the page arrives later through show.
        scroller.isLoading = true;
        App.execute(() -> {
            Result result = pages.apply(page);
            // show runs on the main thread because it changes the adapter's list and the
            // RecyclerView.
            App.post(() -> show(result));
        });
    }

    @Override
    public void onVodClick(Vod vod) {
        open.accept(vod);
    }

    @Override
    public boolean onVodLongClick(Vod vod) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
