package extractor;

/** The input an extractor reads a stream from. */
public class StreamInput {
}
