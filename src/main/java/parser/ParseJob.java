package parser;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Parse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.HttpUtils;

import org.json.JSONObject;

import video.downloader.ParseHandler;
import video.downloader.ParseTask;

/**
 * Asks parsers for the playable address of a page and hands the first one found to the callback.
 */
public class ParseJob {
    public ParseHandler callback;

    public ParseJob(ParseHandler callback) {
        this.callback = callback;
    }

    /**
     * Reads parse.url + key as JSON with "url" and an optional "header" object. A found address is
     * posted as a ParseTask; with strict set a missing one throws.
     */
    public void runParse(Parse parse, String key, boolean strict) throws Exception {
        // parse.url and key are joined as they are, so key must already be URL-encoded. No extra
        // headers are sent.
        HttpURLConnection connection = HttpUtils.createConnection(parse.url + key, null, HttpUtils.config.options);
        StringBuilder body = new StringBuilder();
        // getInputStream throws on an error status, which skips parsing; disconnect still runs in
        // the finally block.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            // readLine drops line breaks. JSON does not need them, so joining with nothing is
            // enough.
            for (String line; (line = reader.readLine()) != null; ) body.append(line);
        } finally {
            HttpUtils.disconnect(connection);
        }
        JSONObject object = new JSONObject(body.toString());
        // optString gives "" for a missing key, so an absent url and an empty url are treated the
        // same.
        String url = object.optString("url");
        if (url.isEmpty()) {
            if (strict) throw new IOException("No url from " + parse.name);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        JSONObject header = object.optJSONObject("header");
        // A missing or non-object "header" leaves the header map empty; each value is read with
        // optString.
        for (Iterator<String> it = header == null ? null : header.keys(); it != null && it.hasNext(); ) {
            String name = it.next();
            headers.put(name, header.optString(name));
        }
        App.post(new ParseTask(this, headers, url, parse.name));
    }

    /** Ends the job: later results reach no callback. */
    public void finish() {
        callback = null;
    }
}
