/*
 * A Runnable that loads a ConfigLoader target and reports to a TaskListener argument; run casts
 * both, so other types throw ClassCastException.
 */
package dispatch;

import config.ConfigLoader;

import work.TaskListener;

/** Background work on a target; kind 4 loads a config loader. */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConfigLoader) target).load((TaskListener) argument);
    }
}
