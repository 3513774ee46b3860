package core;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.BufferPool;

/** A buffered stream with its buffer taken from a pool, read again after a reset. */
public class RecyclingInputStream extends BufferedInputStream {
    public RecyclingInputStream(InputStream in, BufferPool pool) {
        // A size of 1 keeps the first buffer tiny; the pooled 64 KiB one replaces it at once.
        super(in, 1);
        buf = pool.get(64 * 1024);
    }

    public byte[] getBuffer() {
        return buf;
    }

    public int getMarkLimit() {
        return marklimit;
    }

    /**
     * Bytes that may be read after mark before reset stops working.
     */
    public void setMarkLimit(int limit) {
        marklimit = limit;
    }
}
