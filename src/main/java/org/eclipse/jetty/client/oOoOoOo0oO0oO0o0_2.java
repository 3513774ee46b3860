package org.eclipse.jetty.client;

import buffers.Chunk;
import buffers.ContentChunk;

/** Listener of the events of an HTTP exchange. */
public interface oOoOoOo0oO0oO0o0_2 {
    /**
     * Every event is a separate abstract method, so an implementer must supply all ten.
     */
    void OoOo0oO0o0o0oOo0();

    void OoOoO0O0o0oOoO0O(Throwable e);

    void OoOoOo0O0o0oO0o0();

    void oOo0oO0o0O0O0Oo0();

    void oOo0oOo0Oo0oO0Oo(Chunk first, int code, Chunk second);

    void oOoO0o0oOo0oO0Oo(Chunk key, Chunk value);

    // the exchange is retried
    void oOoOo0O0Oo0o0OoO();

    void oOoOoOo0O0O0oO0o(Exception e);

    void oOoOoOo0oOo0o0oO();

    void oOoOoOoOoOoOoO0o(ContentChunk chunk);
}
