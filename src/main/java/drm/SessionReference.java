/*
 * Tracks a session taken ahead of use; release marks it released and drops it from its manager's
 * reference set.
 */
package drm;

import protection.EventDispatcher;
import protection.ProtectionSession;

/** A session acquired ahead of use; registered in its manager until released. */
public class SessionReference implements protection.SessionReference {
    public final SessionManager manager;
    public final EventDispatcher dispatcher;
    public ProtectionSession session;
    public boolean released;

    public SessionReference(SessionManager manager, EventDispatcher dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }

    @Override
    public void release() {
        // The flag is set even when the manager no longer holds this reference, since removing an
        // absent element from a set does nothing.
        released = true;
        manager.references.remove(this);
    }
}
