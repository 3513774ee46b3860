package rtsp;

/** The RTSP session's client: its state and the seek it asked the server for. */
public class RtspClient {
    public int state;
    /**
     * Unset until the first seek. Each seek overwrites the previous one.
     */
    public long seekPositionUs = -9223372036854775807L;

    public void seekToUs(long positionUs) {
        seekPositionUs = positionUs;
    }
}
