/*
 * Returns its argument unchanged; null throws NullPointerException with no message.
 */
package util;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
