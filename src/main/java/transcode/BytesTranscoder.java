/*
 * Turns an AnimatedDrawable resource into a holder of its data bytes. Any other value is cast to
 * Bitmap and encoded as PNG.
 */
package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import gif.AnimatedDrawable;
import options.LoadOptions;
import resource.ResourceHolder;

/** Turns a bitmap into PNG bytes, an animated image into its encoded bytes. */
public class BytesTranscoder implements Transcoder {
    @Override
    public ResourceHolder transcode(ResourceHolder resource, LoadOptions options) {
        Object value = resource.get();
        if (value instanceof AnimatedDrawable) return new ResourceHolder(((AnimatedDrawable) value).data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ResourceHolder(out.toByteArray());
    }
}
