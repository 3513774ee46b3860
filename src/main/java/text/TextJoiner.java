package text;

/** Joins items with a separator; kind 3 writes each item as its string. */
public class TextJoiner {
    public final String separator;
    public final int kind;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            // Goes by builder length, so an item after a leading empty string gets no separator. A
            // null item appends "null".
            if (builder.length() > 0) builder.append(separator);
            builder.append(item);
        }
        return builder.toString();
    }
}
