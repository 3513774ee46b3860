package video.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.Map;

import media.VideoInfo;

/**
 * Hands parse results to its looper's thread: message 1 carries the parsed video and its headers,
 * message 0 the exception of a failed parse, message 2 a parsed address as {url, name, headers}.
 */
public class ParseHandler extends Handler {

    public ParseHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public void onVideoParsed(VideoInfo info, Map<String, String> headers) {
        // The callback receives a Pair with the video first and the headers second.
        obtainMessage(1, Pair.create(info, headers)).sendToTarget();
    }

    public void onVideoParseFailed(Exception e) {
        obtainMessage(0, e).sendToTarget();
    }

    public void onResult(String url, String name, Map<String, String> headers) {
        // The callback must read the array in this order: url, name, headers.
        obtainMessage(2, new Object[]{url, name, headers}).sendToTarget();
    }
}
