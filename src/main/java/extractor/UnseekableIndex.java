package extractor;

/** An index without seek points: the stream can only be read from its start. */
public class UnseekableIndex implements SeekIndex {
    private final long durationUs;

    public UnseekableIndex(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        // Always false, so readers must start from the beginning; the duration is still reported.
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
