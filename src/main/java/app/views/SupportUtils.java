/*
 * Takes the message first; throws IllegalArgumentException with it when the condition is false.
 */
package app.views;

// Argument checks.
public final class SupportUtils {
    public static void checkArgument(String message, boolean valid) {
        if (!valid) throw new IllegalArgumentException(message);
    }
}
