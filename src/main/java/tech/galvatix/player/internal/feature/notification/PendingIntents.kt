/*
 * Holds the PendingIntent flags for notifications, adding FLAG_IMMUTABLE alongside
 * FLAG_UPDATE_CURRENT on Android 12 (API 31) and later.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.PendingIntent
import android.os.Build

internal object PendingIntents {

    val defaultFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
}
