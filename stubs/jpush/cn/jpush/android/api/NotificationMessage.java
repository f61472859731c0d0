// Stand-in for cn.jpush.android.api.NotificationMessage (JPush SDK).
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Holds just id, title and extras; JPush's class also has notificationContent.
 */
public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    public String notificationExtras;

    public NotificationMessage(int notificationId, String notificationTitle, String notificationExtras) {
        this.notificationId = notificationId;
        this.notificationTitle = notificationTitle;
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle='" + notificationTitle
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
