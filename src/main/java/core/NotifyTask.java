/*
 * An immutable pair of a package name and the notification to post for it.
 */
package core;

import android.app.Notification;

public class NotifyTask {
    public final String packageName;
    public final Notification notif;

    public NotifyTask(String packageName, Notification notif) {
        this.packageName = packageName;
        this.notif = notif;
    }
}
