// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (outside code): the app-wide lifecycle
// with its activity counters.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
