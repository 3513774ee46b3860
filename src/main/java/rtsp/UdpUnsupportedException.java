package rtsp;

import playback.StreamPlaybackException;

/** The server can't send RTP over UDP. */
public class UdpUnsupportedException extends StreamPlaybackException {
    public UdpUnsupportedException(String message) {
        // Carries only the message, and the cause passed up is null.
        super(message, null);
    }
}
