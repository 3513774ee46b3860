package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.font.FontResult;

// Builds a typeface from the first fetched font.
public final class FontLoader {
    public static final FontLoader instance = new FontLoader();

    public Typeface load(Context context, FontResult[] fonts, int style) {
        // Only fonts[0] is used, and an empty array throws ArrayIndexOutOfBoundsException. The
        // uri's path is read as a local file. context is unused.
        return Typeface.create(Typeface.createFromFile(fonts[0].uri.getPath()), style);
    }
}
