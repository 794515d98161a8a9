/*
 * Declares the contract for building download notifications. initialize receives the context,
 * channel id and bitmap preloader, and separate methods build the progress, completed and failed
 * notifications from download content.
 */
package ru.renritec.player.offline.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

interface DownloadNotificationFactory {
    fun initialize(context: Context, channelId: String, bitmapPreloader: NotificationBitmapPreloader)
    fun createProgressNotification(config: ProgressNotificationConfig): Notification
    fun createCompletedNotification(content: PlayerDownloadContent): Notification
    fun createFailedNotification(content: PlayerDownloadContent, exception: Exception?): Notification

    /**
     * Only cancelIntent is required here. The content and the pause and resume intents may be
     * null, and the progress values travel together with the isProgressUnset flag.
     */
    data class ProgressNotificationConfig(
        val content: PlayerDownloadContent?,
        val requirements: PlayerDownloadContent.DownloadRequirements,
        val pauseIntent: PendingIntent? = null,
        val resumeIntent: PendingIntent? = null,
        val cancelIntent: PendingIntent,
        val maxProgress: Float,
        val currentProgress: Float,
        val isProgressUnset: Boolean,
    )
}
