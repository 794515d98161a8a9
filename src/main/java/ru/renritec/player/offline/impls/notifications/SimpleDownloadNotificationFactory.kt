package ru.renritec.player.offline.impls.notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import kotlin.properties.Delegates
import ru.renritec.player.offline.R
import ru.renritec.player.offline.core.DownloadNotificationFactory
import ru.renritec.player.offline.core.NotificationBitmapPreloader
import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Default notifications for downloads: a progress notification with pause, resume and cancel
 * actions, and plain completed and failed notifications. Subclasses choose the shown name.
 */
open class SimpleDownloadNotificationFactory : DownloadNotificationFactory {

    protected var context: Context by Delegates.notNull()
        private set
    protected var channelId: String by Delegates.notNull()
        private set
    protected var bitmapPreloader: NotificationBitmapPreloader by Delegates.notNull()
        private set

    override fun initialize(context: Context, channelId: String, bitmapPreloader: NotificationBitmapPreloader) {
        this.context = context.applicationContext
        this.channelId = channelId
        this.bitmapPreloader = bitmapPreloader
    }

    /**
     * The title shown for a download; empty by default.
     */
    open fun getDownloadContentName(content: PlayerDownloadContent): String = ""

    private fun newBuilder(content: PlayerDownloadContent?, smallIcon: Int): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(content?.let { getDownloadContentName(it) })
            .setLargeIcon(bitmapPreloader.getBitmap(content))
    }

    override fun createProgressNotification(config: DownloadNotificationFactory.ProgressNotificationConfig): Notification {
        val builder = newBuilder(config.content, android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
        when {
            !config.requirements.isAllRequirementsAreMet -> {
                builder.setContentText(context.getString(R.string.player_download_notification_in_queue))
            }
            config.isProgressUnset -> {
                builder.setProgress(0, 0, true)
                builder.setContentText(context.getString(R.string.player_download_notification_download_prepare))
            }
            else -> {
                builder.setProgress(config.maxProgress.toInt(), config.currentProgress.toInt(), false)
                builder.setContentText(
                    context.getString(R.string.player_download_notification_progress, config.currentProgress.toInt())
                )
            }
        }
        config.pauseIntent?.let {
            builder.addAction(0, context.getString(R.string.player_download_notification_action_pause), it)
        }
        config.resumeIntent?.let {
            builder.addAction(0, context.getString(R.string.player_download_notification_action_resume), it)
        }
        builder.addAction(0, context.getString(R.string.player_download_notification_action_cancel), config.cancelIntent)
        return builder.build()
    }

    override fun createCompletedNotification(content: PlayerDownloadContent): Notification {
        return newBuilder(content, android.R.drawable.stat_sys_download_done)
            .setAutoCancel(true)
            .build()
    }

    override fun createFailedNotification(content: PlayerDownloadContent, exception: Exception?): Notification {
        return newBuilder(content, android.R.drawable.stat_notify_error)
            .setContentText(exception?.message)
            .setAutoCancel(true)
            .build()
    }
}
