/*
 * Pages through a playlist using the fetcher and parser held by the service's session. refresh
 * must come first, because it creates the page list before fetching the address. loadMore sends a
 * JSON body with the stored continuation token to the browse path on the same scheme and host.
 * After every page, add wraps the session's items in a PlaylistPage and replaces the token with
 * the first continuation found, so hasMore turns false on a page without one.
 */
package youtube;

import android.net.Uri;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import fetch.Fetcher;
import model.PlaylistData;
import page.PlaylistPage;
import parse.DataParser;
import request.FetchRequest;
import result.FetchResult;
import service.YoutubeService;

/**
 * Pages through a playlist: refresh loads its first page from its address, loadMore the next one
 * from the continuation token the last page carried; pages stays null until the first load.
 */
public class PageLoader {
    private final OoOo0oOoO0Oo0Oo0_2 session;
    private final String url;
    private String token;
    public ArrayList pages;
    public int pageIndex;

    public PageLoader(YoutubeService service, String url) {
        this.session = (OoOo0oOoO0Oo0Oo0_2) service.session;
        this.url = url;
    }

    public void refresh() throws IOException {
        // A fresh list drops pages from any earlier load; pageIndex is left unchanged.
        pages = new ArrayList();
        add(((DataParser) session.oOoOoOo0oO0oO0o0).parse(fetch(url, null)));
    }

    public boolean hasMore() {
        return token != null;
    }

    public void loadMore() throws IOException {
        Uri uri = Uri.parse(url);
        // Needs hasMore to be true: the stored token is placed between the quotes of the
        // continuation field.
        String body = "{\"context\":{\"client\":{\"clientName\":\"WEB\",\"clientVersion\":\"2.20240101.00.00\"}},"
                + "\"continuation\":\"" + token + "\"}";
        // The endpoint keeps only the playlist address's scheme and authority and adds the browse
        // path.
        add(JsonParser.parseString(fetch(uri.getScheme() + "://" + uri.getAuthority() + "/youtubei/v1/browse", body)).getAsJsonObject());
    }

    private String fetch(String address, String body) throws IOException {
        FetchResult result = ((Fetcher) session.oOoOoO0oOoO0OoOo).fetch(new FetchRequest(address, body));
        // A failed fetch becomes an IOException carrying the result's error, which refresh and
        // loadMore pass on.
        if (!result.isSuccess()) throw new IOException(result.getError());
        return (String) result.getData();
    }

    private void add(JsonObject json) {
        PlaylistData data = new PlaylistData();
        data.items = session.OoOoO0o0OoOo0oOo(json);
        pages.add(new PlaylistPage(data));
        // The token is replaced, not kept, so a page with no continuation ends paging.
        token = token(json);
    }

    /**
     * Depth-first search: array elements in order, then object entries in order, and the first
     * continuationCommand's token wins. For example, {a:[{}, {continuationCommand:{token:"T"}}]}
     * gives T. Primitives and JSON null give null.
     */
    private static String token(JsonElement json) {
        if (json.isJsonArray()) for (JsonElement child : json.getAsJsonArray()) {
            String token = token(child);
            if (token != null) return token;
        }
        if (json.isJsonObject()) for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            String token = entry.getKey().equals("continuationCommand")
                    ? entry.getValue().getAsJsonObject().get("token").getAsString() : token(entry.getValue());
            if (token != null) return token;
        }
        return null;
    }
}
