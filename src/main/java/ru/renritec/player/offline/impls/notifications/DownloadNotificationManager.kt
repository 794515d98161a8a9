/*
 * Produces the foreground notification for the download service and posts separate notifications
 * for the other downloads. The first download in the list becomes the returned foreground
 * notification. Each remaining download gets a notification id kept in companion maps shared by
 * every instance; a download reuses its id on later calls, and a new one takes the next number
 * after lastNotificationId. After each pass, posted ids not tied to a current extra download are
 * cancelled. A foreground id of 0 turns notifications off.
 */
package ru.renritec.player.offline.impls.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import valvovia.DownloadNotificationListener
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.DownloadNotificationFactory
import ru.renritec.player.offline.core.NotificationBitmapPreloader
import ru.renritec.player.offline.utils.id
import ru.renritec.player.offline.utils.toPlayerDownloadContent

@OptIn(UnstableApi::class)
class DownloadNotificationManager(
    private val downloadService: DownloadService,
    private val exoDownloadManager: DownloadManager,
    private val notificationHelper: DownloadNotificationHelper,
    internal val notificationFactory: DownloadNotificationFactory,
    internal val notificationBitmapPreloader: NotificationBitmapPreloader,
    notificationForegroundId: Int
) {

    /**
     * Companion state lives for the whole process and is shared across manager instances, so the
     * id mappings outlive any single manager.
     */
    companion object {
        private val allNotificationIds = LinkedHashSet<Int>()
        private val linkedDownloadIdToNotificationId = LinkedHashMap<String, Int>()
        /**
         * Starts at the configured foreground id, so the pre-increment below gives the first extra
         * download the next number. For example, 1000 gives 1001.
         */
        internal var lastNotificationId: Int =
            PlayerDownloadService.configInstance.notificationForegroundId
    }

    /**
     * When this is true, getForegroundNotificationForService fails its check and
     * enableTerminalNotifications does nothing.
     */
    private val notificationsDisabled = notificationForegroundId == 0

    internal val notificationManagerLazy = lazy {
        downloadService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun cancelStaleNotifications(
        downloads: List<Download>
    ) {
        // Collects the ids of the given downloads that already have a mapping; every other posted
        // id counts as stale. Entries in linkedDownloadIdToNotificationId are not removed, so a
        // download that shows up again reuses its old id.
        val activeNotifications = downloads.mapNotNull { download ->
            linkedDownloadIdToNotificationId[download.id]
        }
        val staleNotifications = allNotificationIds
            .filter { it !in activeNotifications }
        staleNotifications.forEach { notificationId ->
            notificationManagerLazy.value.cancel(notificationId)
            allNotificationIds.remove(notificationId)
        }
    }

    private fun createNotification(
        download: Download?,
        notMetRequirements: Int
    ): Notification {
        val notificationForDownload = notificationHelper.createProgressConfig(
            content = download?.toPlayerDownloadContent(),
            notMetRequirements = notMetRequirements
        )
        return notificationFactory.createProgressNotification(notificationForDownload)
    }

    fun getForegroundNotificationForService(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        check(!notificationsDisabled) {
            "Foreground Notification must not be resolve. Notifications are disabled."
        }
        // With no downloads, every posted extra notification is stale, and the foreground
        // notification is built from null content.
        if (downloads.isEmpty()) {
            cancelStaleNotifications(emptyList())
            return createNotification(
                download = null,
                notMetRequirements = notMetRequirements
            )
        }

        // When every download is stopped, the service leaves the foreground state but detaches the
        // notification so it stays visible.
        if (downloads.all { it.state == Download.STATE_STOPPED }) {
            downloadService.stopForeground(
                Service.STOP_FOREGROUND_DETACH
            )
        }

        val mutableDownloads = downloads.toMutableList()
        // The first download is held back for the foreground notification and gets no separate id
        // in this pass.
        val download = mutableDownloads.removeAt(0)

        mutableDownloads.forEach { download ->
            val downloadId = download.id
            // Example: with lastNotificationId at 1001 and a download id not seen before, the
            // download gets 1002 and keeps it on every later call.
            val notificationId = linkedDownloadIdToNotificationId[downloadId] ?: ++lastNotificationId
            linkedDownloadIdToNotificationId[download.id] = notificationId
            allNotificationIds.add(notificationId)
            val notification = createNotification(
                download = download,
                notMetRequirements = notMetRequirements
            )
            notificationManagerLazy.value.notify(notificationId, notification)
        }

        // Only the remaining downloads count as active here, so the held-back first download does
        // not protect any id.
        cancelStaleNotifications(mutableDownloads)
        return createNotification(download = download, notMetRequirements = notMetRequirements)
    }

    fun enableTerminalNotifications() {
        if (notificationsDisabled) return
        // The listener is added only when notifications are enabled, and each call adds another
        // one.
        val listener = DownloadNotificationListener(this)
        exoDownloadManager.addListener(listener)
    }

}
