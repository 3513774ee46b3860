package net;

import android.util.Log;

import com.tornerix.android.tv.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Opens connections for the video downloader and closes what they leave open.
 */
public final class HttpUtils {

    /**
     * config is built when the class loads, so App.appContext must be set before HttpUtils is
     * first used.
     */
    public static final Config config = new Config();

    public static final class Config {
        public Options options = new Options();
        // Covers of parsed videos and the cache folders of m3u8 downloads are saved here.
        public File saveDir = App.appContext.getCacheDir();
    }

    public static final class Options {
        /**
         * Both timeouts are in milliseconds, so 60000 is 60 seconds; 0 would mean waiting without
         * limit.
         */
        public int connectTimeout = 60000;
        public int readTimeout = 60000;
    }

    /**
     * Connects with the given headers and follows redirects, so getURL() is the final address.
     */
    public static HttpURLConnection createConnection(String url, Map<String, String> headers, Options options) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(options.connectTimeout);
        connection.setReadTimeout(options.readTimeout);
        connection.setInstanceFollowRedirects(true);
        // Headers must be set before getResponseCode connects; once connected, setRequestProperty
        // throws IllegalStateException.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // This sends the request now, so connection failures surface here rather than at the first
        // read.
        connection.getResponseCode();
        return connection;
    }

    /** The lower-case hex MD5 of the text. */
    public static String computeMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 keeps the number positive, and %032x restores leading zeros: a digest
            // starting 0x0a gives "0a…", always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm of the Java platform, so this is not expected to run.
            throw new RuntimeException(e);
        }
    }

    public static void reportException(Exception e) {
        Log.w("video_downloader", "Download failed", e);
    }

    public static void close(Closeable closeable) {
        try {
            // Null is ignored and a close failure is swallowed, so this fits inside a finally
            // block.
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }
}
