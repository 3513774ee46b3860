/*
 * Runs one of two background jobs, chosen by kind. Kind 0 treats data as a PageLoader and, holding
 * its lock, refreshes it, then loads the next page and resets pageIndex to 0 when more pages
 * exist. Every other kind treats data as a playlist URL: it fetches the playlist page through a
 * shared YoutubeService, parses the page's initial JSON and turns each playlist item into an
 * Episode. The service is kept in ServiceHolder.instance and created on first use.
 */
package youtube;

import android.net.Uri;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import com.tornerix.android.tv.bean.Episode;
import com.google.gson.JsonObject;
import com.github.catvod.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Callable;

import core.ServiceHolder;
import exception.ExtractionException;
import exception.YoutubeException;
import factory.HttpFactory;
import fetch.HttpFetcher;
import model.PlaylistData;
import model.PlaylistItem;
import page.PlaylistPage;
import parse.JsonDataParser;
import request.FetchRequest;
import result.FetchResult;
import service.YoutubeService;

public final class PlaylistLoader implements Callable {
    /**
     * Zero selects the pager job, and any other value selects playlist loading.
     */
    public final int kind;
    /**
     * Holds a PageLoader for kind 0 and a URL string otherwise. It is cast without a check, so a
     * mismatched type throws ClassCastException.
     */
    public final Object data;

    public PlaylistLoader(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                // Refreshes the pager and rewinds it when more pages are available
                PageLoader loader = (PageLoader) data;
                // Synchronizing keeps the refresh, the page load and the index reset together with
                // respect to other code locking the same loader.
                synchronized (loader) {
                    if (loader.pages != null) {
                        loader.refresh();
                        if (loader.hasMore()) {
                            loader.loadMore();
                            loader.pageIndex = 0;
                        }
                    }
                }
                return null;

            default:
                ArrayList episodes = new ArrayList();

                // Only the list parameter is kept, so "...watch?v=a&list=PL1" yields "PL1". If it
                // is absent, listId is null and the URL ends in "null".
                String listId = Uri.parse((String) data).getQueryParameter("list");
                YoutubeService service = ServiceHolder.instance;
                if (service == null) {
                    service = new YoutubeService(HttpFactory.create());
                }

                // Writing the service back lets later calls reuse it instead of building a new
                // one.
                ServiceHolder.instance = service;
                OoOo0oOoO0Oo0Oo0_2 session = (OoOo0oOoO0Oo0Oo0_2) service.session;

                FetchResult result;

                try {
                    // The base address comes from the playlist_address setting, with the public
                    // playlist URL as the fallback, and the id is appended directly.
                    String url = Utils.getString("playlist_address", "https://www.youtube.com/playlist?list=") + listId;
                    FetchRequest request = new FetchRequest(url, null);
                    FetchResult fetchResult = ((HttpFetcher) session.oOoOoO0oOoO0OoOo).fetch(request);

                    if (!fetchResult.isSuccess()) {
                        throw new ExtractionException(
                                "Could not load url: " + url + ", exception: " + fetchResult.getError().getMessage());
                    }

                    String html = (String) fetchResult.getData();
                    JsonObject initialData = ((JsonDataParser) session.oOoOoOo0oO0oO0o0).parse(html);

                    if (!initialData.has("metadata")) {
                        throw new ExtractionException("Invalid initial data json");
                    }

                    // A missing renderer or title makes this chain throw a NullPointerException,
                    // which the YoutubeException handler does not catch.
                    initialData.getAsJsonObject("metadata").
                            getAsJsonObject("playlistMetadataRenderer").
                            get("title").getAsString();

                    LinkedList items = session.OoOoO0o0OoOo0oOo(initialData);
                    PlaylistData playlistData = new PlaylistData();
                    playlistData.items = items;
                    PlaylistPage playlistPage = new PlaylistPage(playlistData);
                    result = new FetchResult(playlistPage, null, 10);
                }

                catch (YoutubeException e) {
                    // A YoutubeException becomes a result with null data instead of propagating.
                    result = new FetchResult(null, e, 10);
                }

                // If the catch ran, getData is null here and the list stays empty.
                if (result.getData() == null) {
                    return episodes;
                }
                Iterator iterator = ((PlaylistData) result.getData()).items.iterator();
                while (iterator.hasNext()) {
                    PlaylistItem item = (PlaylistItem) iterator.next();
                    episodes.add(Episode.create(item.title, "https://www.youtube.com/watch?v=" + item.videoId));
                }
                return episodes;
        }
    }
}
