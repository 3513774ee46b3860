package buffers;

/** A piece of an HTTP message (status line part, header name or value). */
public class Chunk {
}
