package androidx.activity.result;

/** Shared helpers. */
public final class oOoOoOo0O0O0oO0o_2 {
    public static String oOoOoO0oOo0oO0O0(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
