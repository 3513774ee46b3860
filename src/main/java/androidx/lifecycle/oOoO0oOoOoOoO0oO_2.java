package androidx.lifecycle;

/** Ties a view model's saved state to its owner's registry and lifecycle. */
public final class oOoO0oOoOoOoO0oO_2 {
    public static void oOoOoOoOoOoOoO0o(oOoOoO0oO0oOoOoO_2 model, Object registry, Object lifecycle) {
        // Later calls replace an earlier registry and lifecycle.
        model.registry = registry;
        model.lifecycle = lifecycle;
    }
}
