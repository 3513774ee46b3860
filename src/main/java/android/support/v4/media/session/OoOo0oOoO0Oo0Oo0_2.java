package android.support.v4.media.session;

/**
 * A holder whose three slots serve the role its constructor picks (see each constructor).
 */
public class OoOo0oOoO0Oo0Oo0_2 {
    public final int kind;
    public Object oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;

    public OoOo0oOoO0Oo0Oo0_2(int kind) {
        this.kind = kind;
    }
}
