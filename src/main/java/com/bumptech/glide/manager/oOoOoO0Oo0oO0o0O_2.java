package com.bumptech.glide.manager;

/**
 * A holder whose slots serve the role its constructor picks (see each constructor).
 */
public class oOoOoO0Oo0oO0o0O_2 {
    public final int kind;
    public boolean oOoO0OoO0oOo0oOo;
    public Object oOoOoO0oOoO0OoOo;
    public Object oOoOoOo0oO0oO0o0;

    /**
     * The char and byte parameters only tell the two constructors apart; their values are ignored.
     */
    public oOoOoO0Oo0oO0o0O_2(int kind, char unused) {
        this.kind = kind;
    }

    public oOoOoO0Oo0oO0o0O_2(int kind, byte unused) {
        this.kind = kind;
    }

    // Releases what the slots hold.
    public void oOoOoOoOoOoOoO0o() {
        // Resets the flag and drops both references; kind stays, as it is final.
        oOoO0OoO0oOo0oOo = false;
        oOoOoO0oOoO0OoOo = null;
        oOoOoOo0oO0oO0o0 = null;
    }
}
