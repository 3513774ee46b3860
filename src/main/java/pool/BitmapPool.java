/*
 * Takes bitmaps given back; each implementation decides what happens to them.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
