/*
 * Sets spatialization behavior on an audio attributes builder, a setter only available from SDK
 * 32.
 */
package media;

import android.media.AudioAttributes;

/** Audio attribute setters from SDK 32. */
public final class AudioApi32 {
    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
