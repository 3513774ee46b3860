package drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import format.TrackFormat;
import protection.EventDispatcher;
import protection.ProtectionSession;
import protection.SessionProvider;

/**
 * Hands out sessions for protected tracks from its provider while prepared (prepareCount above 0,
 * on looper), and keeps the references acquired ahead of use.
 */
public class SessionManager {
    public final SessionProvider provider;
    public int prepareCount;
    public Looper looper;
    /**
     * SessionReference does not override equals, so references are matched by identity; release
     * removes its own entry.
     */
    public final Set<SessionReference> references = new HashSet<>();

    public SessionManager(SessionProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call asks the provider for a new playback session for this dispatcher and format.
     */
    public ProtectionSession acquire(Looper looper, EventDispatcher dispatcher, TrackFormat format, boolean reportAcquire) {
        return provider.createPlaybackTask(dispatcher, format);
    }
}
