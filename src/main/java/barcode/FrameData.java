package barcode;

/** A camera frame: its image bytes, their format (an ImageFormat) and the rotation to show it upright. */
public class FrameData {
    public final Image image;
    public final int imageFormat;
    public final int rotation;

    public FrameData(Image image, int imageFormat, int rotation) {
        this.image = image;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }

    /** Raw image bytes and their size. */
    public static class Image {
        /**
         * Stored as given. The array is not copied, so later writes to it show here.
         */
        public final byte[] data;
        public final int width;
        public final int height;

        public Image(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }
}
