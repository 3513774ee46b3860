package rtsp;

import loader.Loadable;

/**
 * Loads one track's RTP packets, from the timestamp and sequence number the server gives; reading
 * them into samples belongs to the player engine, so load() returns at once with no data.
 */
public class RtpLoadable implements Loadable {
    public final MediaTrack track;
    /**
     * The timestamp and seek position start at the unset value, one above Long.MIN_VALUE. The seek
     * timestamp starts at zero.
     */
    public long timestamp = -9223372036854775807L, seekPositionUs = -9223372036854775807L, seekTimestamp;
    /**
     * Stays -1 until the server's sequence number is set.
     */
    public int sequenceNumber = -1;

    public RtpLoadable(MediaTrack track) {
        this.track = track;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Stores both seek values and changes nothing else.
     */
    public void seekToUs(long positionUs, long rtpTimestamp) {
        seekPositionUs = positionUs;
        seekTimestamp = rtpTimestamp;
    }
}
