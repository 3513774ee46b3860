/*
 * Pages a RecyclerView: when it scrolls down at the bottom, it asks the callback for the next page
 * number, and updateFromResult adjusts page and hasMore from the reply.
 */
package view;

import recycler.ScrollCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Result;

public final class EndlessScrollListener extends ScrollCallback {

    public final PageLoadListener callback;
    public boolean isLoading;
    public boolean hasMore;
    public int page;

    public EndlessScrollListener(PageLoadListener callback) {
        this.callback = callback;
        this.hasMore = true;
        this.page = 1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!isLoading && hasMore && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && callback != null) {
            // page is incremented before the request, so the first request asks for "2".
            // canScrollVertically(1) being false means the bottom has been reached.
            if (!recyclerView.canScrollVertically(1) && dy > 0) callback.onLoadMore(String.valueOf(++page));
        }
    }

    public final void updateFromResult(Result result) {
        // An empty reply rolls page back so the same number is asked for again. A pageCount of 0
        // keeps hasMore true. With page 3 and pageCount 3, hasMore becomes false.
        if (result.getList().isEmpty()) page--;
        int pageCount = result.getPageCount();
        hasMore = pageCount == 0 || page < pageCount;
        isLoading = false;
    }
}
