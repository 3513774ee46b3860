package viewcompat;

/** Received content, through its compat form. */
public class ContentPayload {
    public final ContentCompat compat;

    public ContentPayload(ContentCompat compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        // Uses the wrapped content's own text, so compat must not be null.
        return compat.toString();
    }
}
