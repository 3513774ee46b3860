package youtube;

/** The service object the main layout binding keeps beside its views. */
public class YoutubeService {
}
