/** Stand-in for the JPush Android client's NotificationMessage (cn.jpush.android, not served by any registry here). */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as JSON. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
