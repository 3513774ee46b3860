package buffers;

/** A piece of an HTTP response body. */
public class ContentChunk extends Chunk {
}
