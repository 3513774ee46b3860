/*
 * A resource holding a decoded bitmap and its pool; get returns the same bitmap on every call.
 */
package decode;

import android.graphics.Bitmap;

import engine.Resource;
import pool.BitmapPool;

public class BitmapResource implements Resource {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
