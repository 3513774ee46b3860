/*
 * Appends an int's decimal text to a prefix: concat(5, "id") gives "id5".
 */
package strings;

public final class StringUtil {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
