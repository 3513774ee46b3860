package video.downloader;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import media.VideoInfo;
import net.HttpUtils;

/**
 * Works out the type and length of a video for ParseTask.
 */
public class VideoInfoParser {

    /**
     * Reads the playlist at finalUrl. Only a playlist with an end list (video on demand) is handed
     * on as parsed; a live playlist or a failed read ends in the callback's failure.
     */
    public static void parseM3u8(VideoInfo info, Map<String, String> headers, OoOo0oOoO0Oo0Oo0_2 callback) {
        HttpURLConnection connection = null;
        try {
            connection = HttpUtils.createConnection(info.finalUrl, headers, HttpUtils.config.options);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            boolean endList = false;
            // The whole playlist is read, since the end tag may come on any line; spaces around it
            // are ignored.
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().startsWith("#EXT-X-ENDLIST")) endList = true;
            }
            reader.close();
            // The headers handed on are the callback's own field, not this method's headers
            // argument.
            if (endList) {
                ((ParseHandler) callback.oOoO0OoO0oOo0oOo).onVideoParsed(info, (Map) callback.oOoOoO0oOoO0OoOo);
            } else {
                callback.OoOoOoOo0oO0oOoO(new VideoException("Live m3u8 cannot be cached"));
            }
        } catch (Exception e) {
            callback.OoOoOoOo0oO0oOoO(e);
        } finally {
            // Runs after success and failure alike; connection is still null here when creating it
            // threw.
            HttpUtils.disconnect(connection);
        }
    }

    /**
     * Returns the byte length from the content-length header, or -1 when it cannot be found or is
     * not positive. Without the header the request is made once more with an open-ended Range.
     */
    public static long getContentLength(VideoInfo info, Map<String, String> headers, HttpURLConnection connection, boolean reconnect) {
        if (reconnect) {
            try {
                connection = HttpUtils.createConnection(info.finalUrl, headers, HttpUtils.config.options);
            } catch (Exception e) {
                return -1L;
            }
        }
        String length = connection.getHeaderField("content-length");
        if (TextUtils.isEmpty(length)) {
            HttpUtils.disconnect(connection);
            // A request that already carried a Range is not retried, so at most one extra request
            // is made.
            if (headers != null && headers.containsKey("Range")) return -1L;
            // A copy, so the caller's map never gains the Range entry.
            headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
            headers.put("Range", "bytes=0-");
            return getContentLength(info, headers, connection, true);
        }
        // With the header present, only a connection opened here is closed; one passed in is left
        // to the caller.
        if (reconnect) HttpUtils.disconnect(connection);
        // A value that is not a number throws NumberFormatException; zero or less gives -1.
        long contentLength = Long.parseLong(length);
        return contentLength > 0 ? contentLength : -1L;
    }
}
