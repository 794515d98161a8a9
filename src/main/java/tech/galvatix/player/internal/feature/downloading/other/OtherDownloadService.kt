/*
 * Runs downloads through OtherDownloadInteractor while showing one foreground notification per
 * download. ACTION_DOWNLOAD records a DownloadEntry, goes foreground and schedules
 * NotificationUpdateTask on mainHandler. onDownloadChanged copies the reported state and percent
 * into that entry, and the task redraws each notification from it through updateNotification once
 * a second. ACTION_STOP marks the entry stopped and drops it. onCreate must inject
 * notificationBuilder and downloadDirectory before any command arrives.
 */
package tech.galvatix.player.internal.feature.downloading.other

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import valvovia.F1.B
import valvovia.F1.r

import tech.galvatix.player.R
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor

public class OtherDownloadService : Service(),
    OtherDownloadInteractor.DownloadListener {

    /**
     * Pairs a download with its notification id; downloadInfo is changed in place by
     * onDownloadChanged and ACTION_STOP, and the update task reads that same object.
     */
    internal class DownloadEntry(val downloadInfo: DownloadInfo, val notificationId: Int)

    @set:Inject
    lateinit var notificationBuilder: r

    @set:Inject
    lateinit var downloadDirectory: File

    var interactor: OtherDownloadInteractor? = null
    /**
     * Copy-on-write, so entries can be removed while the list is being iterated, as
     * NotificationUpdateTask does.
     */
    internal val downloadEntries = CopyOnWriteArrayList<DownloadEntry>()
    internal val mainHandler by lazy { Handler(baseContext.mainLooper) }

    public companion object {
        internal const val ACTION_DOWNLOAD = "tech.galvatix.player.downloader.other.ACTION_DOWNLOAD"
        internal const val ACTION_STOP = "tech.galvatix.player.downloader.other.ACTION_STOP"

        internal const val STRING_HEADERS_ARRAY = "STRING_HEADERS_ARRAY"
        internal const val DOWNLOAD_INFO = "DOWNLOAD_INFO"
        internal const val ID = "ID"
        internal const val NOTIFICATION = "NOTIFICATION"

        /**
         * Process-wide listener, run on the main looper with the DownloadInfo the interactor
         * reported, not the tracked copy.
         */
        var onDownloadInfoChanged: ((DownloadInfo) -> Unit)? = null

    }

    public override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // If the holder returns null nothing is injected, and the lateinit fields throw on first
        // access.
        DownloaderComponentHolder.get()?.inject(this)
        this.interactor?.setDownloadListener(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks ends the update task chain, which otherwise reposts itself every
        // second.
        mainHandler.removeCallbacksAndMessages(null)
    }




    public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the intent may be null; the action is then null and neither
        // branch runs.
        when (intent?.action) {
            ACTION_DOWNLOAD -> {
                val stringHeadersArray =   intent?.getStringArrayExtra(STRING_HEADERS_ARRAY)

                val downloadInfo = intent?.getParcelableExtra<DownloadInfo>(DOWNLOAD_INFO)

                if (downloadInfo != null) {
                    var notification = intent?.getParcelableExtra<Notification>(NOTIFICATION)
                    // Postfix increment uses the shared counter's current value and then advances
                    // it: 7 here leaves 8 for the next id.
                    val notificationId = FOREGROUND_NOTIFICATION_ID++
                    if (notification == null) {
                        notification = notificationBuilder.b()
                    }
                    downloadEntries.add(DownloadEntry(downloadInfo, notificationId))
                    startForeground(notificationId, notification)
                    // Each ACTION_DOWNLOAD starts its own task chain, first run one second later.
                    mainHandler.postDelayed(NotificationUpdateTask(this), 1000)
                    interactor?.download(downloadInfo, downloadDirectory,stringHeadersArray)
                }
            }

            ACTION_STOP -> {
                val id = intent?.getStringExtra(ID)

                if (id != null) {
                    val interactor = interactor
                    interactor?.stopDownload(id)
                    // Matches by DownloadInfo id or by URI string, so either can stop a download.
                    val downloadEntry = downloadEntries.firstOrNull {
                        it.downloadInfo.id == id || it.downloadInfo.uri.toString() == id
                    }
                    if (downloadEntry != null) {
                        val downloadInfo = downloadEntry.downloadInfo.apply {
                            // 1 - stopped
                            state = 1
                        }
                        updateNotification(
                            notificationBuilder,
                            downloadInfo,
                            downloadEntry.notificationId
                        )
                        val itemToRemove = downloadEntries.find {it.downloadInfo.isSame(downloadInfo)}
                        itemToRemove?.let{ downloadEntries.remove(it)}
                    }
                }
            }
        }
        return START_STICKY
    }

    public override fun onDownloadChanged(downloadInfo: DownloadInfo, t: Throwable?) {
        // Only state and percent are copied into the tracked entry; a download with no entry is
        // still reported below.
        val currentDownloadEntry = downloadEntries.firstOrNull { it.downloadInfo.isSame(downloadInfo) }
        if (currentDownloadEntry != null) {
            currentDownloadEntry.downloadInfo.state = downloadInfo.state
            currentDownloadEntry.downloadInfo.percent = downloadInfo.percent
        }




        mainHandler.post {
            onDownloadInfoChanged?.let {
                it(downloadInfo)
            }
        }
    }

    /**
     * Обновляет уведомление в соответствии с последним [DownloadInfo.state].
     * Для остановленной, завершённой или неудачной загрузки показывает уведомление с новым идентификатором.
     */
    internal fun updateNotification(
        notificationBuilder: r,
        info: DownloadInfo,
        notificationId: Int
    ) {

        var notificationId = notificationId
        val titlePostfix = " ${info.title}"
        when (info.state) {
            // downloading
            2 -> {
                // y gets 100, the percent truncated to Int and false, so 42.7 gives 42;
                // startForeground with the unchanged id refreshes the same notification, and the
                // return skips the f call below.
                notificationBuilder
                    .A(android.R.drawable.stat_sys_download)
                    .y(100, info.percent.toInt(), false)
                    .k(getString(R.string.uma_notify_downloading) + titlePostfix)
                startForeground(notificationId, notificationBuilder.b())
                return
            }

            // completed
            3 -> {
                // stopForeground(true) removes the entry's notification, so the final message goes
                // out under a fresh id.
                stopForeground(true)
                notificationId = FOREGROUND_NOTIFICATION_ID++
                notificationBuilder.y(0, 0, false)
                notificationBuilder
                    .A(android.R.drawable.stat_sys_download_done)
                    .k(getString(R.string.uma_notify_downloaded) + titlePostfix)
            }

            // failed
            4 -> {
                stopForeground(true)
                notificationId = FOREGROUND_NOTIFICATION_ID++
                notificationBuilder.y(0, 0, false)
                notificationBuilder
                    .A(android.R.drawable.stat_notify_error)
                    .k(getString(R.string.uma_notify_download_error) + titlePostfix)
            }
            // stopped
            1 -> {
                stopForeground(true)
                notificationId = FOREGROUND_NOTIFICATION_ID++
                notificationBuilder.y(0, 0, false)
                notificationBuilder
                    .A(android.R.drawable.stat_notify_error)
                    .k(getString(R.string.uma_notify_download_stopped) + titlePostfix)
            }
        }


        // A state outside 1 to 4 reaches here with the builder unchanged and the original id.
        val notificationManager = B.d(applicationContext)
        notificationManager.f(notificationId, notificationBuilder.b())

    }

}
