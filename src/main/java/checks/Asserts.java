/*
 * checkState throws IllegalStateException and checkArgument throws IllegalArgumentException, both
 * without a message, when given false.
 */
package checks;

/** State and argument checks. */
public final class Asserts {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static void checkArgument(boolean argument) {
        if (!argument) throw new IllegalArgumentException();
    }
}
