package work;

/** Told the value a task completed with. */
public interface TaskListener {
    /**
     * Receives the value set on the task before it ran.
     */
    void onComplete(Object value);
}
