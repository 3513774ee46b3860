package app.dlna;

import app.media.ParsableBytes;

// The sections of one PGS display set collected so far.
public final class PgsCueBuilder {
    public final ParsableBytes bitmapData = new ParsableBytes();
    /**
     * 256 entries, one for each index a single byte can hold.
     */
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
