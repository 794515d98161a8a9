/*
 * Runs downloads as an Android foreground service, driven by start intents that either begin a
 * download or stop one by id. Each started download goes into a shared list with its own
 * notification id. A main-thread runnable refreshes every listed notification once a second and
 * drops entries that are no longer running. Interactor progress reports update the matching entry
 * and are forwarded to a static callback on the main thread.
 */
package tech.galvatix.player.downloader.other

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import tech.galvatix.player.R
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.downloader.other.domain.OtherDownloadInteractor
import tech.galvatix.player.downloader.pub.model.DownloadInfo

class OtherDownloadService : Service(), OtherDownloadInteractor.DownloadListener {

    companion object {

        /**
         * Static, so observers subscribe without binding; it is invoked for every progress report,
         * even for downloads not in the list.
         */
        var onDownloadInfoChanged: ((DownloadInfo) -> Unit)? = null

        const val ACTION_DOWNLOAD = "tech.galvatix.player.downloader.other.ACTION_DOWNLOAD"
        const val ACTION_STOP = "tech.galvatix.player.downloader.other.ACTION_STOP"

        const val DOWNLOAD_INFO = "DOWNLOAD_INFO"
        const val STRING_HEADERS_ARRAY = "STRING_HEADERS_ARRAY"
        const val ID = "ID"
        const val NOTIFICATION = "NOTIFICATION"

    }

    var interactor: OtherDownloadInteractor? = null

    @Inject
    lateinit var downloadDirectory: File

    @Inject
    lateinit var notificationBuilder: NotificationCompat.Builder

    override fun onCreate() {
        super.onCreate()
        // Injection must happen before onStartCommand reads downloadDirectory and
        // notificationBuilder; with a null component these lateinit fields stay unset.
        DownloaderComponentHolder.downloadComponent?.inject(this)
        interactor?.setDownloadListener(this)
    }

    override fun onDownloadChanged(downloadInfo: DownloadInfo, exception: Throwable?) {
        // Copies state and percent into the stored entry so the refresh loop shows current
        // progress.
        downloadParamsHolder
            .firstOrNull { it.downloadInfo.isSame(downloadInfo) }
            ?.let {
                it.downloadInfo.state = downloadInfo.state
                it.downloadInfo.percent = downloadInfo.percent
            }
        // Posting keeps the callback on the main thread regardless of which thread reports the
        // change.
        uiHandler.post { onDownloadInfoChanged?.invoke(downloadInfo) }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Copy-on-write lets the refresh runnable remove entries while iterating with forEach.
     */
    private val downloadParamsHolder = CopyOnWriteArrayList<DownloadParamHolder>()
    private val uiHandler by lazy { Handler(baseContext.mainLooper) }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending refresh runnables so nothing is posted after the service is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (intent.action) {
                ACTION_DOWNLOAD -> {
                    val headers = intent.getStringArrayExtra(STRING_HEADERS_ARRAY)
                    // Without download info the intent is ignored, though the service stays
                    // sticky.
                    val downloadInfo = intent.getParcelableExtra<DownloadInfo>(DOWNLOAD_INFO)
                        ?: return START_STICKY

                    val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)
                        ?: notificationBuilder.build()

                    // Each download takes the next value of the shared counter, giving concurrent
                    // downloads distinct notification ids.
                    val notificationId = FOREGROUND_NOTIFICATION_ID++
                    val holder = DownloadParamHolder(
                        downloadInfo = downloadInfo,
                        notificationId = notificationId
                    )
                    downloadParamsHolder.add(holder)
                    startForeground(notificationId, notification)

                    // Refreshes the notifications every second while any download is still running
                    uiHandler.postDelayed(object : Runnable {
                        override fun run() {
                            var isMoreWorkingDownloads = false
                            // An entry in state 3 is first shown as downloaded, then removed, so
                            // later ticks skip it.
                            downloadParamsHolder.forEach { item ->
                                update(
                                    builder = notificationBuilder,
                                    downloadInfo = item.downloadInfo,
                                    notificationId = item.notificationId
                                )
                                // 2: running
                                if (item.downloadInfo.state == 2) {
                                    isMoreWorkingDownloads = true
                                } else {
                                    downloadParamsHolder.remove(item)
                                }
                            }
                            // Each download start schedules its own runnable, so several loops can
                            // be live; each ends on a tick with no running entry.
                            if (isMoreWorkingDownloads) {
                                uiHandler.postDelayed(
                                    this,
                                    1000
                                )
                            }
                        }
                    },
                        1000)
                    // Headers are null when the extra is absent.
                    interactor?.download(downloadInfo, downloadDirectory, headers)
                }
                ACTION_STOP -> {
                    val id = intent.getStringExtra(ID)
                    if (id != null) {
                        interactor?.stopDownload(id)
                        // The stop id may match either the DownloadInfo id or its URI string; an
                        // unmatched id still reaches stopDownload.
                        val holder = downloadParamsHolder.firstOrNull { it.downloadInfo.id == id || it.downloadInfo.uri.toString() == id }
                            ?: return START_STICKY
                        // 1: stopped
                        holder.downloadInfo.state = 1
                        // Shows the stopped notification at once instead of waiting for the next
                        // tick.
                        update(notificationBuilder, holder.downloadInfo, holder.notificationId)
                        downloadParamsHolder
                            .firstOrNull { it.downloadInfo.isSame(holder.downloadInfo) }
                            ?.let {
                                downloadParamsHolder.remove(it)
                            }
                    }
                    Unit
                }
                else -> {
                    null
                }
            }
        }

        return START_STICKY
    }

    private fun update(
        builder: NotificationCompat.Builder,
        downloadInfo: DownloadInfo,
        notificationId: Int
    ) {
        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // Running downloads keep their id. Finished, failed and stopped ones post under a fresh
        // id. Any other state reposts under the original id with the builder unchanged.
        var notificationMutableId = notificationId
        var filename = " " + downloadInfo.title
        when (downloadInfo.state) {
            // running
            2 -> {
                builder.setSmallIcon(android.R.drawable.stat_sys_download)
                builder.setProgress(100, downloadInfo.percent.toInt(), false)
                builder.setContentTitle(getString(R.string.uma_notify_downloading) + filename)
                // While running, the notification is refreshed through startForeground, so notify
                // below is skipped.
                startForeground(notificationId, builder.build())
                return
            }
            // downloaded
            3 -> {
                // Removes the foreground notification; the final status then appears as a separate
                // notification.
                stopForeground(true)

                notificationMutableId = FOREGROUND_NOTIFICATION_ID++
                builder.setProgress(0, 0, false)
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                builder.setContentTitle(getString(R.string.uma_notify_downloaded) + filename)
            }
            // error
            4 -> {
                stopForeground(true)

                notificationMutableId = FOREGROUND_NOTIFICATION_ID++
                builder.setProgress(0, 0, false)
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                builder.setContentTitle(getString(R.string.uma_notify_download_error) + filename)
            }
            // stopped
            1 -> {
                stopForeground(true)

                notificationMutableId = FOREGROUND_NOTIFICATION_ID++
                builder.setProgress(0, 0, false)
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                builder.setContentTitle(getString(R.string.uma_notify_download_stopped) + filename)
            }
        }
        notificationManager.notify(notificationMutableId, builder.build())
    }

    /**
     * Pairs a download's info with the notification id that shows its progress.
     */
    private class DownloadParamHolder(
        val downloadInfo: DownloadInfo,
        val notificationId: Int
    )
}
