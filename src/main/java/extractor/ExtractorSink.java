package extractor;

/** Receives the tracks and samples an extractor finds. */
public interface ExtractorSink {
}
