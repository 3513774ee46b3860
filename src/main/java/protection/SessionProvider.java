/*
 * Declares a provider of protection sessions: per-format support checks, references acquired ahead
 * of use, binding to a player's looper and id, load and release, and creating sessions for
 * formats.
 */
package protection;

import android.os.Looper;

import format.TrackFormat;
import playback.PlaybackId;

/** Gives sessions for protected tracks. */
public interface SessionProvider {
    int supportsTrack(TrackFormat format);

    SessionReference getDefaultSelection(EventDispatcher dispatcher, TrackFormat format);

    void setPlayer(Looper looper, PlaybackId playbackId);

    void onLoad();

    void release();

    ProtectionSession createPlaybackTask(EventDispatcher dispatcher, TrackFormat format);
}
