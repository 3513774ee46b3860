/*
 * Holds one track's URI with the RTP timestamp and sequence number the server reported for it.
 */
package rtsp;

import android.net.Uri;

/** The server's RTP-Info for one track. */
public class TrackTiming {
    public final Uri uri;
    public final long rtpTimestamp;
    public final int sequenceNumber;

    public TrackTiming(Uri uri, long rtpTimestamp, int sequenceNumber) {
        this.uri = uri;
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
