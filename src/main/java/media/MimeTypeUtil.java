/*
 * Tells whether a MIME type starts with "image/"; null gives false.
 */
package media;

public final class MimeTypeUtil {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
