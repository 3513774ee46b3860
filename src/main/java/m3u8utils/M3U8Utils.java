package m3u8utils;

import m3u8.M3U8;
import m3u8.M3U8Seg;
import net.HttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class M3U8Utils {
    /**
     * Loads and parses the playlist at url; a master playlist is followed to its first variant,
     * depth counting how many were followed.
     */
    public static M3U8 parseNetworkM3U8Info(String url, Map<String, String> headers, int depth) throws IOException {
        HttpURLConnection connection = HttpUtils.createConnection(url, headers, HttpUtils.config.options);
        M3U8 m3u8 = new M3U8();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            // Holds the last #EXTINF duration. A segment with no tag before it gets 0, and a
            // segment without its own tag reuses the previous value.
            float duration = 0;
            boolean variant = false;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    // Takes the number before the comma, e.g. "#EXTINF:9.5,title" gives 9.5; a
                    // malformed value throws NumberFormatException.
                    duration = Float.parseFloat(line.substring(8).split(",")[0]);
                } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                    m3u8.targetDuration = Integer.parseInt(line.substring(22));
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variant = true;
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    m3u8.hasEndList = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    // Relative lines resolve against the playlist's own URL; absolute ones stay as
                    // they are.
                    String address = new URL(new URL(url), line).toString();
                    if (variant) {
                        // Follows the first variant at once and returns its playlist; the finally
                        // block still disconnects this connection.
                        return parseNetworkM3U8Info(address, headers, depth + 1);
                    }
                    m3u8.segments.add(new M3U8Seg(address, duration));
                }
            }
        } finally {
            HttpUtils.disconnect(connection);
        }
        return m3u8;
    }

    /** The local playlist of a cache folder, whose segments are that folder's files. */
    public static File localFile(File dir) {
        return new File(dir, dir.getName() + "_local.m3u8");
    }

    /** The file segment index is saved to in dir. */
    public static File segmentFile(File dir, int index) {
        // For example, index 3 is saved as 3.ts.
        return new File(dir, index + ".ts");
    }

    /** Writes the playlist into dir as a local m3u8 that names the segment files of dir. */
    public static void createLocalM3U8File(File dir, M3U8 m3u8) throws IOException {
        // FileWriter replaces any earlier local playlist in dir.
        try (Writer writer = new FileWriter(localFile(dir))) {
            writer.write("#EXTM3U\n#EXT-X-TARGETDURATION:" + m3u8.targetDuration + "\n");
            for (int i = 0; i < m3u8.segments.size(); i++) {
                // Entries name absolute paths, so the playlist plays only while the files stay in
                // dir. Durations are written as floats, e.g. 10.0.
                writer.write("#EXTINF:" + m3u8.segments.get(i).duration + ",\n" + segmentFile(dir, i).getAbsolutePath() + "\n");
            }
            // The end tag is always written, so the local copy reads as on demand even when the
            // source was live.
            writer.write("#EXT-X-ENDLIST\n");
        }
    }
}
