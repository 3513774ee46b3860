// Stand-in for Glide's ImageHeaderParser: reads an image's type and orientation from its header.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is, BufferPool pool) throws IOException;
}
