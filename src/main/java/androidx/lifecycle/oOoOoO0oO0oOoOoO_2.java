package androidx.lifecycle;

/** A view model: state that outlives a screen. */
public abstract class oOoOoO0oO0oOoOoO_2 {
}
