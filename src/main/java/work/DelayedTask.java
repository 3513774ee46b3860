package work;

import androidx.lifecycle.OoO0oOoO0o0OoOo0_2;

/** A task pending in its owner until it completes once with its value. */
public class DelayedTask {
    public final TaskManager owner;
    public final TaskListener listener;
    public Object value;
    public boolean done;
    public final Runnable runnable = new OoO0oOoO0o0OoOo0_2(23, this);

    public DelayedTask(TaskManager owner, TaskListener listener) {
        this.owner = owner;
        this.listener = listener;
        // The task registers itself here, so constructing one is enough to make it pending.
        owner.pending.add(this);
    }
}
