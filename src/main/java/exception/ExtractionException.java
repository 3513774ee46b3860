package exception;

/** A page could not be loaded or did not hold the data looked for. */
public class ExtractionException extends YoutubeException {
    /**
     * The message says which page or data failed. It is a YoutubeException, so handlers of that
     * type catch it too.
     */
    public ExtractionException(String message) {
        super(message);
    }
}
