/*
 * Static helpers for media code: null-safe equality, clamping an int into a range, converting
 * milliseconds to microseconds, and inflating a zlib stream from one byte buffer into another that
 * grows as needed.
 */
package util;

import android.os.Build;

import java.util.Objects;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import app.media.ParsableBytes;

// Media helpers.
public final class MediaUtil {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int constrainValue(int value, int min, int max) {
        // Clamps into [min, max]: with min 0 and max 10, 15 gives 10 and -3 gives 0; if min
        // exceeds max the result is always min.
        return Math.max(min, Math.min(value, max));
    }

    // Inflates the input's remaining bytes into output; false when they are not a whole zlib stream.
    public static boolean maybeInflate(ParsableBytes input, ParsableBytes output, Inflater inflater) {
        if (input.bytesLeft() <= 0) return false;
        // When the output buffer is shorter than the input, it is replaced with one twice the
        // input's length; the loop below doubles it again whenever it fills.
        if (output.data.length < input.bytesLeft()) output.data = new byte[input.bytesLeft() * 2];
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(output.data, size, output.data.length - size);
                if (inflater.finished()) {
                    output.reset(size, output.data);
                    return true;
                }
                // A stream that needs a preset dictionary, or runs out of input before its end, is
                // reported as not inflatable.
                if (inflater.needsDictionary() || inflater.needsInput()) return false;
                if (size == output.data.length) output.data = java.util.Arrays.copyOf(output.data, size * 2);
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Resetting in finally lets the caller reuse the same Inflater on the next call,
            // whatever the outcome.
            inflater.reset();
        }
    }

    /** The SDK level the media code runs against. */
    public static int SDK_INT = Build.VERSION.SDK_INT;

    public static long msToUs(long timeMs) {
        // This one value passes through unchanged; any other is scaled, so 3 ms becomes 3000 µs.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
