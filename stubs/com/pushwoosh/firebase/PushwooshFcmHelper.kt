// Stand-in for the Pushwoosh Firebase helper (com.pushwoosh:pushwoosh-firebase), which no registry
// here serves.
package com.pushwoosh.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands Firebase messages and tokens to Pushwoosh. No Pushwoosh service is reachable here: a
 * Pushwoosh message is shown as Pushwoosh shows it (its header as the title, its title as the text,
 * its link opened by a tap), and tokens go nowhere.
 */
object PushwooshFcmHelper {
    /** Firebase Messaging's channel for notifications whose channel the app does not have. */
    private const val CHANNEL_ID = "fcm_fallback_notification_channel"

    /** Whether the message was sent by Pushwoosh, which marks its messages' data with pw_msg=1. */
    @JvmStatic
    fun isPushwooshMessage(remoteMessage: RemoteMessage): Boolean = remoteMessage.data["pw_msg"] == "1"

    /**
     * Shows a Pushwoosh message: "header" is its title, "title" its text, and a tap opens its link
     * "l" in the app (the app's launch screen without one). Returns whether it was handled.
     */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
        if (!isPushwooshMessage(remoteMessage)) return false
        val data = remoteMessage.data
        val open = data["l"]?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false
        val notifications = NotificationManagerCompat.from(context)
        notifications.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(com.google.firebase.messaging.R.string.fcm_fallback_notification_channel_label))
                .build()
        )
        val id = data.hashCode()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(data["header"])
            .setContentText(data["title"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        notifications.notify(id, notification)
        return true
    }

    /** Tells Pushwoosh the device's new Firebase token; there is no Pushwoosh to tell here. */
    @JvmStatic
    fun onTokenRefresh(token: String?) = Unit
}
