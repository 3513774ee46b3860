/*
 * Wraps the system NotificationManager taken from the context; a static lock and a static
 * SideChannelManager field are shared by all instances.
 */
package core;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
