/*
 * Holds one subtitle cue. The constructor takes a full set of layout options but keeps only the
 * text, bitmap, line, position, size and bitmap height; alignments, anchors, line and size types,
 * text size, window color, vertical type and shear are not stored.
 */
package app.text;

import android.graphics.Bitmap;

// One cue: text or a bitmap, placed on the screen in fractions of its size.
public final class SubtitleCue {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final float line;
    public final float position;
    public final float size;
    public final float bitmapHeight;

    public SubtitleCue(CharSequence text, Object textAlignment, Object multiRowAlignment, Bitmap bitmap, float line,
            int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shear) {
        this.text = text;
        this.bitmap = bitmap;
        this.line = line;
        this.position = position;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
