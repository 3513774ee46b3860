package pools;

/** A pool keeping at most a given number of released objects. */
public final class PoolFactory {
    public final Object[] items;

    PoolFactory(int maxSize) {
        // maxSize sets the array length: 0 keeps nothing, and a negative value throws
        // NegativeArraySizeException.
        items = new Object[maxSize];
    }

    public static PoolFactory create(int maxSize) {
        return new PoolFactory(maxSize);
    }
}
