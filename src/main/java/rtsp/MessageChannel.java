package rtsp;

/** The RTSP message channel and the listener of its messages. */
public class MessageChannel {
    /**
     * Starts false and is set true once the channel is closed.
     */
    public boolean closed;
    public Object messageListener;
}
