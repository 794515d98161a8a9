/*
 * Builds the download notifications: an ongoing progress notification for the current queue, and
 * completed or failed end-state notifications. All three go through buildNotification, which
 * changes one shared NotificationCompat.Builder, so any setting a call skips, such as the large
 * icon or an unchanged progress value, stays from an earlier call. buildProgressNotification takes
 * the first downloading item's queue id and groups the mapped download infos by it. It keeps the
 * largest queue size seen in queueTotalCountMap and uses it to turn one file's percent into a
 * queue-wide percent.
 */
package tech.galvatix.player.downloader.video.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.Utils.loadBitmap
import tech.galvatix.player.downloader.video.VideoDownloadMapper

/**
 * Helper for displaying notifications about [Download].
 */
internal class UmaNotificationHelper(
    val context: Context,
    val gson: Gson,
    private val videoDownloadMapper: VideoDownloadMapper,
    channelId: String
) {

    /**
     * Read by buildProgressNotification to work out how many files of a queue are no longer in the
     * current list.
     */
    private val queueTotalCountMap: ArrayMap<String, Int> = ArrayMap()
    /**
     * One builder serves every call, so earlier calls' icon, progress and actions persist unless
     * overwritten.
     */
    private val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)

    fun buildDownloadCompletedNotification(title: String?, thumbString: String?): Notification {
        return buildEndStateNotification(
            android.R.drawable.stat_sys_download_done,
            title,
            thumbString,
            context.getString(R.string.uma_notify_download_save_video)
        )
    }

    fun buildDownloadFailedNotification(title: String?, thumbString: String?): Notification {
        return buildEndStateNotification(
            android.R.drawable.stat_sys_warning,
            title,
            thumbString,
            context.getString(R.string.uma_notify_download_error)
        )
    }

    private fun buildEndStateNotification(
        resId: Int,
        title: String?,
        thumbString: String?,
        description: String?
    ): Notification {
        // Passing 0 and 0 makes buildNotification reset the progress bar, and the null action
        // clears any cancel action left from a progress notification.
        return buildNotification(resId, thumbString, title, 0, 0, false, true, null, description)
    }

    /**
     * Builds notification. Uses `setLargeIcon()`
     * method that uses asynchronous loading from network due to potential usage of URLs
     * in [thumbUrl] parameter
     */
    @SuppressLint("RestrictedApi")
    private fun buildNotification(
        @DrawableRes smallIcon: Int,
        thumbUrl: String?,
        title: String?,
        currentProgress: Int,
        maxProgress: Int,
        ongoing: Boolean,
        showWhen: Boolean,
        action: NotificationCompat.Action?,
        description: String?
    ): Notification {
        return notificationBuilder.apply {
            setSmallIcon(smallIcon)
            setOngoing(ongoing)
            setShowWhen(showWhen)
            // Progress is reset to 0 of 0 for end states. It is left unchanged when a progress
            // notification reports 0 of 100, so the earlier value on the shared builder stays.
            if (currentProgress != 0 || maxProgress == 0) {
                setProgress(maxProgress, currentProgress, false)
            }

            // The callback targets the shared builder, so a bitmap only shows in notifications
            // built after it arrives.
            thumbUrl?.loadBitmap(CoroutineScope(Dispatchers.IO + SupervisorJob()), ::setLargeIcon)

            // The block returns either the matching action or the builder, never null, so mActions
            // is cleared only when no action is passed.
            action?.run {
                val existsAction = mActions?.firstOrNull { exist -> exist.title == action.title }
                existsAction ?: addAction(action)
            } ?: mActions.clear()

            title?.let(::setContentTitle)
            // A null description passes null to setStyle, which removes any big-text style from an
            // earlier call.
            description
                ?.let { NotificationCompat.BigTextStyle().bigText(description) }
                .let(::setStyle)
        }.build()
    }

    fun buildProgressNotification(downloads: List<Download>): Notification {
        val firstDownload = downloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
        val downloadData = firstDownload?.getData(gson)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so an action kept by title still carries the newest download id.
        val pendingIntent: PendingIntent = PendingIntent.getService(
            context, 0,
            Intent(context, VideoDownloadService::class.java).apply {
                action = CANCEL_DOWNLOAD_ACTION
                putExtra(DOWNLOAD_ID, firstDownload?.request?.id)
            }, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val stopDownloadAction =
            NotificationCompat.Action(
                null,
                context.getString(R.string.uma_notify_download_cancel),
                pendingIntent
            )
        val downloadInfoList = downloads.map { download -> videoDownloadMapper.getDownloadInfo(download) }
        // If nothing is downloading, downloadData is null and this keeps the infos whose queueId
        // is null.
        val downloadInfoListInQueue = downloadInfoList.filter { it.queueId == downloadData?.queueId }
        val downloadsCountInQueue =
            downloadInfoListInQueue.filter { download -> download.state == Download.STATE_DOWNLOADING }.size
        val completedDownloadsCountInQueue =
            downloadInfoListInQueue.filter { download -> download.state == Download.STATE_COMPLETED }.size
        val queueId = downloadData?.queueId
        // This counts every info with the queue id, whatever its state.
        val totalDownloadInQueue = downloadInfoListInQueue.size
        // The largest size seen per queue is stored and never removed, so later shrinking lists
        // count against that total.
        queueId?.let { id ->
            val storedCount = queueTotalCountMap[id]
            if (storedCount == null || totalDownloadInQueue > storedCount) queueTotalCountMap[id] =
                totalDownloadInQueue
        }
        val thumbUrl = downloadData?.thumbUrl
        val videoName = downloadData?.name
        var currentProgress = firstDownload?.percentDownloaded?.toInt() ?: 0

        val storedQueueCount = queueTotalCountMap[queueId]

        val notificationDescription = if (storedQueueCount == null) {
            null
        } else {
            // The number of queue entries gone from the list since the largest size was seen.
            val currentFilesCount = storedQueueCount - totalDownloadInQueue

            // A queue of one gets no "x of y" description.
            if (storedQueueCount > 1) {
                context.getString(R.string.uma_notify_download_queue_description, currentFilesCount, storedQueueCount)
            } else {
                null
            }
        }

        if (storedQueueCount != null && storedQueueCount != 0) {
            // Integer math: with a stored count of 4 and a current count of 3 at 50%, the
            // multiplier is 25 and the dividend is 25. The progress becomes 50/4=12, then 37. A
            // queue of 3 gives a multiplier of 33, so the queue tops out at 99.
            val multiplier = 100 / storedQueueCount
            val dividend = (storedQueueCount - totalDownloadInQueue) * multiplier
            currentProgress /= storedQueueCount
            currentProgress += dividend
        }
        return buildNotification(
            android.R.drawable.stat_sys_download,
            thumbUrl,
            videoName,
            currentProgress,
            100,
            true,
            false,
            stopDownloadAction,
            notificationDescription
        )
    }

    /**
     * These are the intent action and extra key that the cancel action sends to
     * VideoDownloadService.
     */
    companion object {
        const val CANCEL_DOWNLOAD_ACTION = "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION"
        const val DOWNLOAD_ID = "download_id"
    }
}
