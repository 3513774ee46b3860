/*
 * Static helpers for inflating a layout, decoding subtitle bytes into a LegacySubtitle, and
 * joining strings.
 */
package androidx.activity.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.subtitle.CueParser;
import app.subtitle.LegacySubtitle;

/**
 * Shared helpers.
 */
public final class oOoOoOo0O0O0oO0o_2 {
    // Inflates a layout with the inflater of the given view's context.
    public static View OoOoO0O0o0oOoO0O(View context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }

    // Decodes a whole subtitle with the parser.
    public static LegacySubtitle oOoOoOoOoOoOoO0o(CueParser parser, byte[] data, int length) {
        LegacySubtitle subtitle = new LegacySubtitle();
        // Offset 0 means only the first length bytes of data are read; the parser fills the new
        // subtitle, which is returned as is.
        parser.onFrame(data, 0, length, null, subtitle);
        return subtitle;
    }

    public static String oOoOoO0oOo0oO0O0(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends onto the caller's builder, so the builder keeps the added text and the result
     * includes whatever it held before.
     */
    public static String oOoOoO0oOo0oO0O0(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
