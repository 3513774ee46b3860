/*
 * Holds shared retry and no-retry error actions for reuse.
 */
package loader;

public final class TaskLoader {
    public static final ErrorAction RETRY = new ErrorAction(true);
    public static final ErrorAction NO_RETRY = new ErrorAction(false);
}
