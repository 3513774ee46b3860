package exception;

/** A failure while extracting data from YouTube. */
public class YoutubeException extends Exception {
    /**
     * Checked, so every call site must catch or declare it.
     */
    public YoutubeException(String message) {
        super(message);
    }
}
