// Stand-in for Glide's DefaultImageHeaderParser: the type from the signature bytes; the orientation from the Exif data
// (-1 when it has none).
package com.bumptech.glide.load.resource.bitmap;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public class DefaultImageHeaderParser implements ImageHeaderParser {
    @Override
    public ImageType getType(InputStream is) throws IOException {
        byte[] h = new byte[12];
        int n = is.readNBytes(h, 0, 12);
        if (n >= 2 && (h[0] & 0xff) == 0xff && (h[1] & 0xff) == 0xd8) return ImageType.JPEG;
        // Gives plain PNG without the alpha check; the library reports PNG_A for PNGs with an
        // alpha channel.
        if (n >= 4 && (h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') return ImageType.PNG;
        if (n >= 3 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F') return ImageType.GIF;
        if (n == 12 && new String(h, 0, 4).equals("RIFF") && new String(h, 8, 4).equals("WEBP")) return ImageType.WEBP;
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, BufferPool pool) throws IOException {
        int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        return orientation == ExifInterface.ORIENTATION_UNDEFINED ? -1 : orientation;
    }
}
