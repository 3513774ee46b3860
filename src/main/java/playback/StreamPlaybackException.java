package playback;

import java.io.IOException;

/** A failure while playing a stream. */
public class StreamPlaybackException extends IOException {
    /**
     * This is an IOException, so a catch of IOException also catches it.
     */
    public StreamPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
