package androidx.lifecycle;

import java.util.HashMap;

/** Keeps view models by key. */
public class oOoOo0Oo0OoOo0Oo_2 {
    /**
     * One model per key; putting the same key again replaces the earlier model.
     */
    public final HashMap<String, oOoOoO0oO0oOoOoO_2> oOoOoOoOoOoOoO0o = new HashMap<>();
}
