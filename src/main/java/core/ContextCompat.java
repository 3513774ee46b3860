/*
 * Checks a permission for this process by passing its own pid and uid to Context.checkPermission.
 */
package core;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /** 0 when granted, -1 when denied. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
