package app.media;

// Takes the results a parser hands over.
public interface ResultConsumer {
    /**
     * No type is enforced; the consumer must handle whatever the parser passes.
     */
    void accept(Object value);
}
