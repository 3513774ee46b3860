package androidx.lifecycle;

/** Makes view models tied to the saved state registry and lifecycle of their owner. */
public class OoOo0O0oOo0oO0Oo_2 extends oOoO0oO0oO0OoO0O_2 {
    // the lifecycle, null when there is none
    public Object oOoOoOo0oO0oO0o0;
    // the saved state registry
    public Object OoOoOo0O0Oo0o0oO;

    public OoOo0O0oOo0oO0Oo_2(Object lifecycle, Object registry) {
        oOoOoOo0oO0oO0o0 = lifecycle;
        OoOoOo0O0Oo0o0oO = registry;
    }

    @Override
    public oOoOoO0oO0oOoOoO_2 oOo0oOo0Oo0oO0Oo(Class modelClass) {
        oOoOoO0oO0oOoOoO_2 model = super.oOo0oOo0Oo0oO0Oo(modelClass);
        // With no lifecycle the model stays unattached, whatever the registry; otherwise both are
        // set on it.
        if (oOoOoOo0oO0oO0o0 != null) oOoO0oOoOoOoO0oO_2.oOoOoOoOoOoOoO0o(model, OoOoOo0O0Oo0o0oO, oOoOoOo0oO0oO0o0);
        return model;
    }
}
