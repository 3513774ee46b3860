package android.support.v4.media.session;

/**
 * A holder whose three slots serve the role its constructor picks (see each constructor).
 */
public class OoOo0oOoO0Oo0Oo0_2 {
    // Read before the item bindings are made.
    public static Object OoOoO0o0oO0O0O0O_3;
    public final int kind;
    public Object oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;

    public OoOo0oOoO0Oo0Oo0_2(int kind) {
        this.kind = kind;
    }

    // Kind 29, the oval video item: root, name and image.
    public OoOo0oOoO0Oo0Oo0_2(android.view.View root, android.view.View image, android.view.View name, int kind) {
        this(kind);
        oOoO0OoO0oOo0oOo = root;
        oOoOoO0oOoO0OoOo = name;
        oOoOoOo0oO0oO0o0 = image;
    }
}
