package floating;

/** The YouTube player service and its floating view. */
public class YoutubeService {
    public final FloatingView floatingView;

    /**
     * The floating view is fixed for the life of the service.
     */
    public YoutubeService(FloatingView floatingView) {
        this.floatingView = floatingView;
    }
}
