package emoji;

/** Makes the spans emoji are drawn with. */
public class SpanFactory {
}
