package pool;

import android.graphics.Bitmap;

/** A pool that keeps nothing: a bitmap put back is recycled. */
public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        // After recycle the bitmap cannot be drawn, so the caller must drop its reference. A null
        // bitmap throws NullPointerException.
        bitmap.recycle();
    }
}
