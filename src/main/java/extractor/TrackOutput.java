package extractor;

/**
 * Takes the samples of one extracted track.
 */
public interface TrackOutput {
}
