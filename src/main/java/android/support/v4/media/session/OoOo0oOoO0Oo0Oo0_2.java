package android.support.v4.media.session;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.google.gson.JsonElement;
import com.tornerix.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.HttpUtils;
import video.downloader.ParseHandler;

import fetch.Fetcher;
import model.PlaylistItem;
import parse.DataParser;

/**
 * A holder whose three slots serve the role its constructor picks (see each constructor).
 */
public class OoOo0oOoO0Oo0Oo0_2 {
    // Read before the item bindings are made.
    public static Object OoOoO0o0oO0O0O0O_3;
    /**
     * Says what the three slots hold: 18, 29, 30 and 31 come from the constructors, and the last
     * constructor takes any kind.
     */
    public final int kind;
    public Object oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;

    /** Kind 18, the Python spider loader: recent key, spiders by key, the Python loader (null where the host has none). */
    public OoOo0oOoO0Oo0Oo0_2(int kind) {
        this.kind = kind;
        // Only kind 18 builds the map and loader; any other kind leaves every slot null here.
        if (kind != 18) return;
        oOoOoO0oOoO0OoOo = new ConcurrentHashMap<>();
        try {
            // Found by name through reflection, so the class need not be present; any Throwable,
            // linkage errors included, leaves the slot null.
            oOoOoOo0oO0oO0o0 = Class.forName("com.github.catvod.python.Loader").getDeclaredConstructor().newInstance();
        } catch (Throwable ignored) {
            // no Python on this host: its spiders come out null
        }
    }

    // Kind 29, the oval video item: root, name and image.
    public OoOo0oOoO0Oo0Oo0_2(android.view.View root, android.view.View image, android.view.View name, int kind) {
        this(kind);
        oOoO0OoO0oOo0oOo = root;
        // Name goes in the second slot and image in the third, unlike the parameter order.
        oOoOoO0oOoO0OoOo = name;
        oOoOoOo0oO0oO0o0 = image;
    }

    /** Parse callback (kind 30): the handler told of the result, and the request headers. */
    public OoOo0oOoO0Oo0Oo0_2(ParseHandler handler, Map<String, String> headers) {
        this(30);
        oOoO0OoO0oOo0oOo = handler;
        oOoOoO0oOoO0OoOo = headers;
    }

    /** Download task (kind 31): the address, the file written, and the updater whose dialog it closes. */
    public OoOo0oOoO0Oo0Oo0_2(String url, File file, oOoOoO0Oo0oO0o0O_2 updater) {
        this(31);
        oOoO0OoO0oOo0oOo = url;
        oOoOoO0oOoO0OoOo = file;
        oOoOoOo0oO0oO0o0 = updater;
    }

    /** Parse callback: reports a failed parse to the handler. */
    public void OoOoOoOo0oO0oOoO(Exception e) {
        ((ParseHandler) oOoO0OoO0oOo0oOo).onVideoParseFailed(e);
    }

    /**
     * Download task: writes the address's body to the file in the background, then dismisses the
     * updater's dialog. A failed download removes the partial file.
     */
    public void OoO0oOoO0OoOoOoO() {
        // The copy runs off the calling thread; the dialog is dismissed back through App.post.
        App.execute(() -> {
            File file = (File) oOoOoO0oOoO0OoOo;
            HttpURLConnection connection = null;
            try {
                connection = HttpUtils.createConnection((String) oOoO0OoO0oOo0oOo, null, HttpUtils.config.options);
                // Both streams are closed before the dialog is dismissed, on failure too.
                try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                    for (int len; (len = input.read(buffer)) != -1; ) output.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Drops the partly written file so a failed copy leaves no truncated file.
                file.delete();
            } finally {
                // Runs after success and failure alike; connection is still null here when
                // createConnection threw.
                HttpUtils.disconnect(connection);
            }
            // Reached on success and failure alike, once the streams are closed.
            App.post(() -> ((android.app.Dialog) ((oOoOoO0Oo0oO0o0O_2) oOoOoOo0oO0oO0o0).oOoOoOo0oO0oO0o0).dismiss());
        });
    }

    /** An extractor session: the fetcher and the page parser a YoutubeService works with. */
    public OoOo0oOoO0Oo0Oo0_2(int kind, Fetcher fetcher, DataParser parser) {
        // Sets kind directly instead of calling this(kind), so no kind-18 map or loader is built.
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
