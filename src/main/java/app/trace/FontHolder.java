package app.trace;

// Trace sections of the font loading.
public final class FontHolder {
    public static int clazz;
}
