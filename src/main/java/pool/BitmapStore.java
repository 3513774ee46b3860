package pool;

/** Keeps bitmaps to be used again. */
public class BitmapStore {
}
