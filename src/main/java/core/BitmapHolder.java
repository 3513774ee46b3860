/*
 * Wraps a bitmap as a resource together with its store. obtain is the factory and gives null for a
 * null bitmap instead of an empty holder.
 */
package core;

import android.graphics.Bitmap;

import pool.BitmapStore;
import resource.ResourceHolder;

/** A bitmap resource, returned to its store when released. */
public class BitmapHolder extends ResourceHolder {
    public final BitmapStore store;

    BitmapHolder(Bitmap bitmap, BitmapStore store) {
        super(bitmap);
        this.store = store;
    }

    public static BitmapHolder obtain(Bitmap bitmap, BitmapStore store) {
        return bitmap == null ? null : new BitmapHolder(bitmap, store);
    }
}
