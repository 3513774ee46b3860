package android.support.v4.media.session;

import com.google.gson.JsonElement;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fetch.Fetcher;
import model.PlaylistItem;
import parse.DataParser;

/**
 * A holder whose three slots serve the role its constructor picks (see each constructor).
 */
public class OoOo0oOoO0Oo0Oo0_2 {
    public final int kind;
    public Object oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;

    /** Kind 18, the Python spider loader: recent key, spiders by key, the Python loader (null where the host has none). */
    public OoOo0oOoO0Oo0Oo0_2(int kind) {
        this.kind = kind;
        if (kind != 18) return;
        oOoOoO0oOoO0OoOo = new ConcurrentHashMap<>();
        try {
            oOoOoOo0oO0oO0o0 = Class.forName("com.github.catvod.python.Loader").getDeclaredConstructor().newInstance();
        } catch (Throwable ignored) {
            // no Python on this host: its spiders come out null
        }
    }

    /** An extractor session: the fetcher and the page parser a YoutubeService works with. */
    public OoOo0oOoO0Oo0Oo0_2(int kind, Fetcher fetcher, DataParser parser) {
        this.kind = kind;
        oOoOoO0oOoO0OoOo = fetcher;
        oOoOoOo0oO0oO0o0 = parser;
    }

    /** Collects, in order, a PlaylistItem for each playlistVideoRenderer found in the data. */
    public LinkedList OoOoO0o0OoOo0oOo(JsonElement data) {
        LinkedList items = new LinkedList();
        if (data.isJsonArray()) for (JsonElement child : data.getAsJsonArray()) items.addAll(OoOoO0o0OoOo0oOo(child));
        if (data.isJsonObject()) for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
            if (entry.getKey().equals("playlistVideoRenderer")) items.add(new PlaylistItem(entry.getValue().getAsJsonObject()));
            else items.addAll(OoOoO0o0OoOo0oOo(entry.getValue()));
        }
        return items;
    }
}
