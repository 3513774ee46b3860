package rtsp;

import java.util.ArrayList;

/** An RTSP media source: its duration, seekability and liveness, told to listeners. */
public class RtspSource {
    /**
     * Unset until the source learns its duration. The placeholder flag starts true.
     */
    public long durationUs = -9223372036854775807L;
    public boolean seekable, live, placeholder = true;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public void notifySourceInfoRefreshed() {
        // Listeners run in order on the calling thread, once each per refresh.
        for (Runnable listener : listeners) listener.run();
    }
}
