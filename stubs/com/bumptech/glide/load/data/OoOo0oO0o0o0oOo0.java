// Stand-in for Glide's input stream rewinder: wraps the stream so it can be read again from its start.
package com.bumptech.glide.load.data;

import core.RecyclingInputStream;
import pool.BufferPool;
import util.SourceStream;

public final class OoOo0oO0o0o0oOo0 {
    public final RecyclingInputStream oOoO0OoO0oOo0oOo;

    public OoOo0oO0o0o0oOo0(SourceStream stream, BufferPool pool) {
        oOoO0OoO0oOo0oOo = new RecyclingInputStream(stream, pool);
        oOoO0OoO0oOo0oOo.mark(5 * 1024 * 1024);
    }
}
