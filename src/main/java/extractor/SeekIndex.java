package extractor;

/** Maps times of a stream to the points a reader can seek to. */
public interface SeekIndex {
    boolean isSeekable();

    /**
     * Duration of the stream in microseconds.
     */
    long getDurationUs();
}
