/*
 * Keeps download notifications in step with Media3 download changes. On each change it first
 * preloads or releases the content's bitmap, then posts a completed or failed notification through
 * the shared notification manager.
 */
package valvovia

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import ru.renritec.player.offline.impls.notifications.DownloadNotificationManager
import ru.renritec.player.offline.utils.toPlayerDownloadContent

class DownloadNotificationListener(
    private val notificationManager: DownloadNotificationManager,
) : DownloadManager.Listener {

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        val downloadContent = download.toPlayerDownloadContent()
        when (download.state) {
            // Removing, failed and completed states release the bitmap, and every other state asks
            // for it to be loaded.
            Download.STATE_REMOVING, Download.STATE_FAILED, Download.STATE_COMPLETED -> {
                notificationManager.notificationBitmapPreloader.clearBitmap(downloadContent)
            }
            else -> {
                notificationManager.notificationBitmapPreloader.loadBitmap(downloadContent)
            }
        }
        // Only completed and failed downloads post a notification; every other state returns here
        // after the bitmap step.
        val notification =
            when (download.state) {
                Download.STATE_COMPLETED ->
                    notificationManager.notificationFactory.createCompletedNotification(downloadContent)

                Download.STATE_FAILED -> notificationManager.notificationFactory.createFailedNotification(
                    downloadContent,
                    finalException
                )
                else -> return
            }
        // The shared counter is incremented before use, so each post gets a new id. For example,
        // if it was 5, this notification gets 6. The system notification manager is taken from a
        // Lazy, so it is created on first access.
        notificationManager.notificationManagerLazy.value.notify(
            ++DownloadNotificationManager.lastNotificationId,
            notification
        )
    }
}
