/*
 * Contract for posting, cancelling and foreground-starting notifications by id, and for stopping
 * with flags.
 */
package valvovia;

import android.app.Notification;

public interface ForegroundNotifier {
    void cancelNotification(int id);

    void notify(int id, Notification notification);

    void startForeground(int id, int flags, Notification notification);

    void stop(int flags);
}
