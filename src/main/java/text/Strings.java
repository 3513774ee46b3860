/*
 * True for an empty or whitespace-only string; a null argument throws NullPointerException.
 */
package text;

public final class Strings {
    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }
}
