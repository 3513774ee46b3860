package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo;

/**
 * The device's codec list: count, info by index, and feature answers for secure playback.
 */
public interface OoOoOo0oO0oOoO0O_2 {
    int oOo0oO0o0O0O0Oo0();

    /**
     * The index runs from 0 to below the count the first method returns.
     */
    MediaCodecInfo oOo0oOo0Oo0oO0Oo(int index);

    boolean oOoOo0O0Oo0o0OoO(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean OoOoO0O0o0oOoO0O(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean oOoOoO0oOoO0OoOo();
}
