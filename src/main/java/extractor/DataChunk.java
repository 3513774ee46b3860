package extractor;

/**
 * Receives what an extractor finds in a stream: its tracks and its seek index.
 */
public interface DataChunk {
    TrackOutput track(int id, int type);

    /**
     * Signals that all tracks have been declared.
     */
    void endTracks();

    void seekMap(SeekIndex seekMap);
}
