/*
 * Checked exception carrying a plain message, used for video parse failures.
 */
package video.downloader;

public final class VideoException extends Exception {
    public final String message;
    public VideoException(String message) {
        super(message);
        this.message = message;
    }
}
