package gif;

import android.graphics.drawable.AnimationDrawable;

/** An animated image and the encoded bytes it was decoded from. */
public class AnimatedDrawable extends AnimationDrawable {
    /**
     * The array is kept as given, not copied.
     */
    public final byte[] data;

    public AnimatedDrawable(byte[] data) {
        this.data = data;
    }
}
