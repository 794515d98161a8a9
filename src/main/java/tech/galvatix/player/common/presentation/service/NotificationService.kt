/*
 * Shows a media-playback notification for a player and keeps this bound service in the foreground
 * while that notification is posted. Callers start the service with start, bind to get the
 * LocalBinder, call init with the player and config, then call setContent whenever the content
 * changes. Each setContent call tears down the previous PlayerNotification and builds a new one.
 * The new one is wired to the shared notificationListener and controlDispatcher. The listener
 * moves the service into and out of the foreground as the notification is posted or cancelled, and
 * stop, dispatchStop and onDestroy all end in stopNotification.
 */
package tech.galvatix.player.common.presentation.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import tech.galvatix.player.common.domain.ControlDispatcherWithDefaults
import tech.galvatix.player.common.presentation.service.NotificationDescriptionAdapter.NotificationContent
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content

internal class NotificationService : Service() {

    /**
     * The same binder is returned for every bind, and its methods write straight into this
     * service's fields.
     */
    private val binder = LocalBinder()
    private val controlDispatcher = NotificationControlDispatcher()

    /**
     * Set only through LocalBinder.init; while it is null, setContent builds no notification.
     */
    private var player: Player? = null
    /**
     * Holds only the most recent notification, which setContent replaces each time it runs.
     */
    private var playerNotification: PlayerNotification? = null
    private var notificationConfig: NotificationConfig? = null

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onDestroy() {
        // Runs before player is cleared, so the notification is detached while the player is still
        // referenced.
        stopNotification()
        player = null
        super.onDestroy()
    }

    @SuppressLint("ForegroundServiceType")
    private val notificationListener: PlayerNotificationManager.NotificationListener =
        object : PlayerNotificationManager.NotificationListener {
            // On Q and later the media-playback foreground type is passed. When the posted
            // notification is not ongoing, stopForeground(false) lets the service leave the
            // foreground but keeps the notification visible.
            override fun onNotificationPosted(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                super.onNotificationPosted(notificationId, notification, ongoing)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(notificationId, notification)
                }
                if (!ongoing) {
                    stopForeground(false)
                }
            }

            override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                super.onNotificationCancelled(notificationId, dismissedByUser)
                // Passing true also removes the notification that was tied to the foreground
                // state.
                stopForeground(true)
            }
        }

    /**
     * Does nothing before the first setContent. The detached PlayerNotification stays in the field
     * until setContent replaces it.
     */
    fun stopNotification() {
        playerNotification?.apply {
            listener = null
            detachPlayer()
        }
    }

    companion object {
        fun start(context: Context) {
            val appContext = context.applicationContext
            val serviceIntent = Intent(appContext, NotificationService::class.java)
            // On O and later Android expects a service started this way to call startForeground
            // soon. Here that happens only in onNotificationPosted, so binding and setContent have
            // to follow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(serviceIntent)
            } else {
                appContext.startService(serviceIntent)
            }
        }
    }

    inner class LocalBinder : Binder() {

        /**
         * Only stores the values; no notification exists until setContent is called.
         */
        internal fun init(player: Player, notificationConfig: NotificationConfig?) {
            this@NotificationService.player = player
            this@NotificationService.notificationConfig = notificationConfig
        }

        /**
         * A null title becomes an empty string, and a missing appearance or skinColor falls back
         * to white. If init was never called, player is null and nothing is built after the old
         * notification is stopped.
         */
        fun setContent(content: Content, appearance: Appearance?) {
            val title = content.title ?: ""
            val bitmap = null
            val timeline = null
            val thumbnailImageUrl = appearance?.thumbnailImageUrl
            val notificationContent = NotificationContent(title, bitmap, timeline, thumbnailImageUrl)
            val appContext = applicationContext
            stopNotification()
            player?.apply {
                playerNotification = PlayerNotification(
                    context = appContext,
                    player = this,
                    controlDispatcher = controlDispatcher,
                    color = appearance?.skinColor ?: Color.WHITE,
                    notificationDescriptionAdapter = NotificationDescriptionAdapter(
                        context = applicationContext,
                        notificationContent = notificationContent,
                        notificationConfig = notificationConfig
                    ),
                    listener = notificationListener
                ).apply {
                    attachPlayer()
                }
            }
        }

        fun stop() {
            stopNotification()
        }
    }

    /**
     * Play and pause from the notification set playWhenReady directly. Stop only detaches the
     * notification and leaves the player as it is. Returning true reports each action as handled.
     */
    inner class NotificationControlDispatcher : ControlDispatcherWithDefaults {
        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            player.playWhenReady = playWhenReady
            return true
        }

        override fun dispatchStop(player: Player, reset: Boolean): Boolean {
            stopNotification()
            return true
        }
    }
}
