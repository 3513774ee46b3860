package chunk;

/** Walks media chunks. */
public interface ChunkCursor {
    boolean next();

    long getLatestTimestamp();

    long getBufferedPosition();
}
