package pool;

/** Hands out byte buffers for streams and parsers. */
public class BufferPool {
    public byte[] get(int size) {
        // Every call allocates a new buffer, so nothing needs returning. A negative size throws
        // NegativeArraySizeException.
        return new byte[size];
    }
}
