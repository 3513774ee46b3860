/*
 * Holds one int state, volatile so updates are visible across threads.
 */
package app.task2;

public final class TaskHolder {
    public volatile int state;
}
