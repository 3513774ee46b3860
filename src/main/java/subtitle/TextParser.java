package subtitle;

/** Parses subtitle text. */
public interface TextParser {
}
