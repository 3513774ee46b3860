/*
 * Hooks a decoder calls after reading image bounds and after producing the bitmap.
 */
package decode;

import android.graphics.Bitmap;

import java.io.IOException;

import pool.BitmapPool;

public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapPool pool) throws IOException;
}
