package font;

import android.graphics.Typeface;

/** Gets the typeface once the font is loaded. */
public class FontCallback {
    public Typeface typeface;

    /**
     * Keeps the last typeface delivered; null until the font loads.
     */
    public void onTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
