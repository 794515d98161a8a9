/*
 * Builds a Notification.DecoratedMediaCustomViewStyle and returns it typed as its MediaStyle
 * superclass.
 */
package valvovia;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationStyles {
    @DoNotInline
    public static Notification.MediaStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
