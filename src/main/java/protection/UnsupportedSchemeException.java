package protection;

/** The protection scheme of the content is not supported. */
public class UnsupportedSchemeException extends Exception {
}
