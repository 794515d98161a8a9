package one.premier.handheld.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the system lets the app show notifications (the user has not switched them off).
 */
fun Context.isSystemNotificationEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()
