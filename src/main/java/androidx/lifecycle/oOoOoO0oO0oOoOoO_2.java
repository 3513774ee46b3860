package androidx.lifecycle;

/** A view model: state that outlives a screen. */
public abstract class oOoOoO0oO0oOoOoO_2 {
    public boolean cleared;
    // the saved state registry and lifecycle it is attached to
    public Object registry;
    public Object lifecycle;

    // clears the model when its store lets it go
    public final void oOo0oOo0Oo0oO0Oo() {
        // Only flags the model; registry and lifecycle stay set.
        cleared = true;
    }
}
