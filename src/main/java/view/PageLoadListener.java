package view;

/**
 * Asked for the next page of a list.
 */
public interface PageLoadListener {
    /**
     * Called when more items are wanted; page names the page to fetch.
     */
    void onLoadMore(String page);
}
