package extractor;

/**
 * Where in a stream a given time can be found.
 */
public interface SeekMap {
}
