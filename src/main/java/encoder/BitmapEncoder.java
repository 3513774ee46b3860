package encoder;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a bitmap resource as PNG when it has alpha, else JPEG; strategy 2 is transformed. */
public class BitmapEncoder implements ResourceEncoder {
    @Override
    public boolean encode(Object data, File file, Options options) {
        // data must be an engine Resource holding a Bitmap; anything else throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) ((engine.Resource) data).get();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 only affects JPEG; PNG is lossless and ignores it. Returns the success
            // flag from compress.
            return bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failure to open or close the file is reported as false rather than thrown.
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 2;
    }
}
