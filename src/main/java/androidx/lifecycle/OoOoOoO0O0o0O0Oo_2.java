package androidx.lifecycle;

/** Owns a store of view models. */
public interface OoOoOoO0O0o0O0Oo_2 {
    /**
     * Implementers return the store that keeps this owner's view models by key.
     */
    oOoOo0Oo0OoOo0Oo_2 OoOoO0O0o0oOoO0O();
}
