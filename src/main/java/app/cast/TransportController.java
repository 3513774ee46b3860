package app.cast;

// Controls playback on a renderer.
public interface TransportController {
    void play();

    /**
     * The listener is told whether setting the address worked.
     */
    void setAVTransportURI(String uri, String title, ActionResultListener listener);
}
