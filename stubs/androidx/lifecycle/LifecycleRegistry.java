// Stand-in for androidx.lifecycle's LifecycleRegistry (outside code): keeps the current state.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public State state = State.RESUMED;

    /**
     * Notifies no observers, unlike the library.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.target;
    }
}
