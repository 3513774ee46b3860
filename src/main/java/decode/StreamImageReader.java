package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an image's type, orientation and pixels from its source. */
public interface StreamImageReader {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /**
     * With options.inJustDecodeBounds set, BitmapFactory fills only the size fields and gives no
     * bitmap.
     */
    Bitmap decodeBitmap(BitmapFactory.Options options);

    void stopGrowingBuffers();
}
