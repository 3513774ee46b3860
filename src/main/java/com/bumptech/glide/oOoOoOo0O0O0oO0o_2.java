package com.bumptech.glide;

import app.item.LoadItem;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.BufferPool;

/** Tracks the items of a load run; its statics ask image header parsers in turn. */
public abstract class oOoOoOo0O0O0oO0o_2 {
    // starts a new run
    public abstract void oOoOoOo0O0O0oO0o();

    // tracks an item; 0 when it was handled
    public abstract int oOoOoOoOoOoOoO0o(LoadItem item);

    // the first known image type the parsers read, the stream reset after each
    public static ImageHeaderParser.ImageType OoOo0OoO0OoO0oO0(List<?> parsers, InputStream is, BufferPool pool) throws IOException {
        // A null stream reports UNKNOWN without asking any parser; an empty parser list does too.
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        for (Object parser : parsers) {
            try {
                // Each element must be an ImageHeaderParser, or the cast throws.
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
            } finally {
                // Resets even when a parser throws, so the next parser and the caller start from
                // the mark. The stream must support mark and reset.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // the first known orientation the parsers read, -1 when none knows it
    public static int oOoOoO0oOo0oO0O0(List<?> parsers, InputStream is, BufferPool pool) throws IOException {
        // -1 stands for an unknown orientation, as in the parsers' own results.
        if (is == null) return -1;
        for (Object parser : parsers) {
            try {
                int orientation = ((ImageHeaderParser) parser).getOrientation(is, pool);
                if (orientation != -1) return orientation;
            } finally {
                is.reset();
            }
        }
        return -1;
    }
}
