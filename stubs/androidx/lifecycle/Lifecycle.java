// Stand-in for androidx.lifecycle's Lifecycle (outside code): states and the events that move them.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State { DESTROYED, CREATED, STARTED, RESUMED }

    public enum Event {
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED);

        public final State target;

        Event(State target) {
            this.target = target;
        }
    }
}
