/*
 * Wraps a PlayerNotificationManager for one player. Building an instance registers a
 * low-importance notification channel on O and later. attachPlayer then lazily creates the manager
 * with a fixed channel and notification id and limits its controls. detachPlayer unbinds the
 * player, so callers construct first, then attach, then detach when done.
 */
package tech.galvatix.player.common.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class PlayerNotification(
    private val context: Context,
    private val player: Player,
    private val controlDispatcher: ControlDispatcher,
    private val color: Int,
    private var notificationDescriptionAdapter: NotificationDescriptionAdapter,
    internal var listener: PlayerNotificationManager.NotificationListener?
) {
    /**
     * Runs for every instance; Android treats creating a channel whose id already exists as an
     * update, so repeating it is allowed.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "UmaPlayer notification"
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private var playerNotificationManager: PlayerNotificationManager? = null

    internal fun attachPlayer() {
        // A second call does nothing once the manager exists. The notification shows only
        // play/pause and a chronometer, colorized with the given color and visible on the lock
        // screen.
        if (playerNotificationManager == null) {

            playerNotificationManager = PlayerNotificationManager(
                context.applicationContext,
                CHANNEL_ID,
                NOTIFICATION_ID,
                notificationDescriptionAdapter,
                listener
            )
            playerNotificationManager?.apply {
                setPlayer(player)
                setControlDispatcher(controlDispatcher)
                setUsePlayPauseActions(true)
                setUseStopAction(false)
                setUseNextAction(false)
                setUsePreviousAction(false)
                setUseChronometer(true)
                setColor(color)
                setColorized(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }
        }
    }

    internal fun detachPlayer() {
        // Setting a null player makes the manager stop showing its notification; the manager
        // object itself is kept.
        playerNotificationManager?.setPlayer(null)
    }

    companion object {
        private const val CHANNEL_ID = "umaPlayerChannel"
        private const val CHANNEL_NAME = "UmaPlayer channel"
        /**
         * Every instance posts under this one id, so a rebuilt notification takes the place of the
         * previous one.
         */
        private const val NOTIFICATION_ID = 500
    }
}
