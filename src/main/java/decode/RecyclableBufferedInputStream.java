/*
 * A filter stream that owns a byte buffer of the given size and has a public mark limit.
 */
package decode;

import java.io.FilterInputStream;
import java.io.InputStream;

public class RecyclableBufferedInputStream extends FilterInputStream {
    /**
     * volatile, so a buffer replaced by one thread is seen by other threads.
     */
    public volatile byte[] buf;
    public int marklimit;

    public RecyclableBufferedInputStream(InputStream in, int size) {
        super(in);
        buf = new byte[size];
    }
}
