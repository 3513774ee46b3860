/*
 * Keeps RTSP headers as the map of a multimap builder, each key holding its values in insertion
 * order, and maps header names to their standard spelling case-insensitively.
 */
package rtsp;

import java.util.List;
import java.util.Map;

import compat.TypedWrapper;
import multimap.ListMultimapBuilder;

/** RTSP message headers, every value kept under its standard name. */
public class Headers {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language",
            "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale",
            "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final Map<Object, List<Object>> values;

    public Headers(TypedWrapper builder) {
        // Takes the builder's own map object, so later puts on the builder show here too; a
        // payload that is not a ListMultimapBuilder throws ClassCastException.
        values = ((ListMultimapBuilder) builder.value).map;
    }

    public static String toStandardName(String name) {
        // A linear scan over the known names: "cseq" gives "CSeq", while an unknown name, or null,
        // comes back unchanged.
        for (String standard : NAMES) if (standard.equalsIgnoreCase(name)) return standard;
        return name;
    }
}
