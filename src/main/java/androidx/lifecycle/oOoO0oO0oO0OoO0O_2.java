package androidx.lifecycle;

import extras.Extras;

/** Makes view models with their no-argument constructor. */
public class oOoO0oO0oO0OoO0O_2 implements OoOo0o0OoO0oO0O0_2 {
    // the extras key under which the model's store key is handed on
    public static final Object oOoO0OoO0oOo0oOo = new Object();
    // the shared instance
    public static oOoO0oO0oO0OoO0O_2 oOoOoO0oOoO0OoOo;

    @Override
    public oOoOoO0oO0oOoOoO_2 oOo0oOo0Oo0oO0Oo(Class modelClass) {
        try {
            // Needs a no-argument constructor; any reflective failure becomes an unchecked
            // exception naming the class.
            return (oOoOoO0oO0oOoOoO_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public oOoOoO0oO0oOoOoO_2 OoOoOo0O0Oo0o0oO(Class modelClass, Extras extras) {
        // Extras are ignored.
        return oOo0oOo0Oo0oO0Oo(modelClass);
    }
}
