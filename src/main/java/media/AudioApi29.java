/*
 * Sets the capture policy on an audio attributes builder, a setter only available from SDK 29.
 */
package media;

import android.media.AudioAttributes;

/** Audio attribute setters from SDK 29. */
public final class AudioApi29 {
    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
