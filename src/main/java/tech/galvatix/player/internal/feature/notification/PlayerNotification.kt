/*
 * Wraps a media3 PlayerNotificationManager that shows a colorized, public notification with only
 * play/pause actions, on one fixed channel and ID. On O and later, the constructor registers a
 * silent, low-importance channel. attachPlayer builds the manager the first time it is called,
 * passing the listener held at that moment, and binds the player. detachPlayer sets the manager's
 * player to null.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import androidx.media3.ui.PlayerNotificationManager.NotificationListener

@UnstableApi
class PlayerNotification(
    private val context: Context,
    private val player: Player,
    private val color: Int,
    private var notificationDescriptionAdapter: NotificationDescriptionAdapter,
    internal var listener: NotificationListener?,
) {

    /**
     * Stays null until the first attachPlayer; the null check there means the manager is built
     * only once.
     */
    private var notificationManager: PlayerNotificationManager? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "UmaPlayer notification channel",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                // Sound and vibration are disabled so frequent playback updates stay silent.
                setSound(null, null)
                enableVibration(false)
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(channel)
        }
    }

    internal fun attachPlayer() {
        if (notificationManager == null) {
            var builder = PlayerNotificationManager.Builder(
                context.applicationContext,
                NOTIFICATION_ID,
                CHANNEL_ID,
                notificationDescriptionAdapter,
            )
            // The listener is read only here, so assigning listener later does not reach a manager
            // that is already built.
            listener?.let { builder = builder.setNotificationListener(it) }

            notificationManager = builder.build().apply {
                setPlayer(player)
                setUsePlayPauseActions(true)
                setUseStopAction(false)
                setUseNextAction(false)
                setUsePreviousAction(false)
                // Shows the elapsed playback time instead of the post time.
                setUseChronometer(true)
                setColor(color)
                setColorized(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }
        }
    }

    internal fun detachPlayer() {
        notificationManager?.setPlayer(null)
    }

    companion object {
        /**
         * Every instance posts under this same ID, so a new wrapper replaces the earlier
         * notification rather than adding another.
         */
        private const val NOTIFICATION_ID = 500
        private const val CHANNEL_ID = "umaPlayerChannel"
    }
}
