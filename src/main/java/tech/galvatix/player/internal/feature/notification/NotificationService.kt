/*
 * Shows a media notification for a player and keeps this service in the foreground while that
 * notification is posted. A caller starts it with start(), binds to receive LocalBinder, calls
 * init with the player and config, and then calls setContent. setContent builds a
 * PlayerNotification wired to notificationListener. That listener promotes the service to the
 * foreground when a notification is posted and demotes it when the notification is not ongoing or
 * is cancelled. player, notificationConfig and playerNotification are shared state, written only
 * through the binder; stopNotification and onDestroy release them.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager.NotificationListener
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content

@UnstableApi
internal class NotificationService : Service() {

    /**
     * Set only by init; while it is null, setContent builds nothing.
     */
    private var player: Player? = null
    /**
     * Holds the current notification wrapper; each setContent detaches the previous one before
     * replacing it.
     */
    private var playerNotification: PlayerNotification? = null
    /**
     * Passed unchanged to each NotificationDescriptionAdapter and may stay null.
     */
    private var notificationConfig: NotificationConfig? = null

    private val binder = LocalBinder()

    /**
     * onBind returns this binder, so in-process clients drive the service through it; init must
     * come before setContent for a notification to appear.
     */
    inner class LocalBinder : Binder() {
        internal fun init(player: Player, notificationConfig: NotificationConfig?) {
            this@NotificationService.player = player
            this@NotificationService.notificationConfig = notificationConfig
        }

        /**
         * @param content послу заверешния
         * init нужно вызвать setContent, что бы нотификейшен распарсил контент
         * и инициализировал player notification
         */
        fun setContent(content: Content, appearance: Appearance?, isNeedShowTitle: Boolean) {
            // The title is empty unless isNeedShowTitle is true and content.title is non-null; for
            // example, isNeedShowTitle false with title "News" gives "".
            val title = when {
                isNeedShowTitle -> content.title ?: ""
                else -> ""
            }

            val notificationContent = NotificationDescriptionAdapter.NotificationContent(
                title = title,
                text = null,
                subText = null,
                iconURL = appearance?.thumbnailImageUrl,
            )

            val context: Context = this@NotificationService.applicationContext
            // The local copy lets the null check and the constructor call see the same value.
            val currentPlayer = player

            if (currentPlayer != null) {
                // Detaches the old wrapper first so its manager stops updating the notification
                // before the new one attaches.
                stopNotification()
                // Falls back to white when appearance or its skinColor is null.
                playerNotification = PlayerNotification(
                    context = context,
                    player = currentPlayer,
                    color = appearance?.skinColor ?: Color.WHITE,
                    notificationDescriptionAdapter = NotificationDescriptionAdapter(
                        context = this@NotificationService.applicationContext,
                        content = notificationContent,
                        config = this@NotificationService.notificationConfig,
                    ),
                    listener = notificationListener,
                ).also { it.attachPlayer() }
            }
        }

        fun stop() {
            stopNotification()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * На onDestroy гасим нотификацию и отпускаем плеер.
     */
    override fun onDestroy() {
        stopNotification()
        player = null
        super.onDestroy()
    }

    /**
     * Does nothing before the first setContent; the wrapper stays referenced after its player is
     * detached.
     */
    fun stopNotification() {
        playerNotification?.let {
            it.listener = null
            it.detachPlayer()
        }
    }

    private val notificationListener = object : NotificationListener {

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            super.onNotificationCancelled(notificationId, dismissedByUser)
            // Passing true also removes the notification.
            stopForeground(true)
        }

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean,
        ) {
            super.onNotificationPosted(notificationId, notification, ongoing)

            // From Q on, the media playback type is given along with the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this@NotificationService,
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                )
            } else {
                startForeground(notificationId, notification)
            }

            // A non-ongoing notification, such as a paused one, leaves the foreground but stays
            // visible because false keeps the notification.
            if (!ongoing) {
                stopForeground(false)
            }
        }
    }

    companion object {
        /**
         * Подготовить notification service к началу работы.
         * Сервис запускается как foreground, канал при этом не создается.
         * Не обрабатывает ошибки и не проверяет - запущен уже сервис, или нет.
         */
        fun start(context: Context) {
            val appContext = context.applicationContext
            val serviceIntent = Intent(appContext, NotificationService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From O on, the platform expects this service to call startForeground, which
                // happens only in onNotificationPosted.
                ContextCompat.startForegroundService(appContext, serviceIntent)
            } else {
                appContext.startService(serviceIntent)
            }
        }
    }
}
