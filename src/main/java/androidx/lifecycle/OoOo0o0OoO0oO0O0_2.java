package androidx.lifecycle;

import extras.Extras;

/** Makes view models of a given class. */
public interface OoOo0o0OoO0oO0O0_2 {
    oOoOoO0oO0oOoOoO_2 oOo0oOo0Oo0oO0Oo(Class modelClass);

    /**
     * The second form also receives creation extras; implementations may ignore them.
     */
    oOoOoO0oO0oOoOoO_2 OoOoOo0O0Oo0o0oO(Class modelClass, Extras extras);
}
