/*
 * Runs the Media3 download service that moves video downloads through their queues, retries failed
 * ones and posts end-state notifications. Each entry point first calls injectComponent, which
 * creates or reuses a process-wide DownloadComponent and fills the injected fields.
 * getDownloadManager registers an inner DownloadNotifier listener unless a userNotification is
 * set. For completed, failed or removing downloads, that listener calls runDownloadFromQueue,
 * which resumes stopped downloads and schedules retries on the main handler. onDestroy removes the
 * listener and drops pending retries.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.util.ArrayMap

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.internal.feature.downloading.video.convertToDownloadDataWorkaround

/**
 * The channel id literal is also passed to UmaNotificationHelper below, so a change here must be
 * made there too.
 */
@Suppress("TooManyFunctions")
class VideoDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    R.string.exo_download_notification_channel_name,
    0,
    1000L,
    "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
) {
    @set:Inject
    lateinit var selfDownloadManager: DownloadManager

    @set:Inject
    lateinit var downloadTracker: VideoDownloadTracker

    @set:Inject
    lateinit var videoDownloadMapper: VideoDownloadMapper

    @set:Inject
    lateinit var gson: Gson

    /**
     * Holds the component only when this instance created it; when DownloaderComponentHolder
     * already had one, this stays null.
     */
    private var downloadComponent: DownloadComponent? = null

    // Retry attempts per failed download id
    private val retryCounts: ArrayMap<String?, Int?> by lazy { ArrayMap() }

    /**
     * Fetches thumbnails for notifications; onDownloadChanged hands it showDownloadNotification as
     * the callback.
     */
    private var imageNotifyLoader: ImageNotifyLoader? = ImageNotifyLoader()

    /**
     * Non-null only while registered on selfDownloadManager. getDownloadManager checks it so
     * repeated calls add no second listener, and onDestroy removes and clears it.
     */
    private var downloadNotifier: DownloadNotifier? = null

    /**
     * Runs the delayed retry starts from runDownloadFromQueue; onDestroy clears all its pending
     * callbacks.
     */
    private val mainHandler: Handler by lazy {
        Handler(applicationContext.mainLooper)
    }

    /**
     * Lazy because gson and videoDownloadMapper exist only after injectComponent, so the first
     * access must follow injection.
     */
    private val notificationHelper by lazy {
        UmaNotificationHelper(
            applicationContext,
            gson,
            videoDownloadMapper,
            "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
        )
    }

    public override fun getScheduler(): Scheduler? {
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    override fun getDownloadManager(): DownloadManager {
        injectComponent()
        // While a userNotification is set, no notifier is registered, so no end-state
        // notifications are posted and no queue step runs from this listener.
        if (userNotification == null && downloadNotifier == null) {
            downloadNotifier = DownloadNotifier(this, gson, notificationHelper).also {
                selfDownloadManager.addListener(it)
            }
        }
        return selfDownloadManager
    }

    override fun i(
        notificationId: Int,
        downloads: List<Download>
    ): Notification {
        // Injection must come first because the lazy notificationHelper reads injected fields.
        injectComponent()
        // A notification set by the user replaces the default one
        if (userNotification != null) {
            return userNotification!!
        }

        return notificationHelper.buildNotification(downloads)
    }

    override fun onCreate() {
        super.onCreate()
        injectComponent()
        // The base class asks for the manager only in the first service of the process, so a later
        // service registers its notifier here; onDestroy removes it again.
        getDownloadManager()
    }

    override fun onDestroy() {
        // Clears the process-wide notification, so a later instance falls back to built
        // notifications and registers its own notifier.
        userNotification = null
        // Drops retry starts still waiting out their delay, so no addDownload runs after the
        // service is gone.
        mainHandler.removeCallbacksAndMessages(null)
        downloadNotifier?.let { selfDownloadManager.removeListener(it) }
        downloadNotifier = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop reason 2 differs from reason 1, which runDownloadFromQueue resumes, so a cancelled
        // download is not picked up again by that method. An absent or unknown download_id matches
        // nothing, and only the base handling runs.
        if (intent?.action == "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION") {
            val downloadId = intent.getStringExtra("download_id")
            val download: Download? = getDownloadManager().currentDownloads.find { it.request.id == downloadId }
            download?.request?.id?.let { downloadTracker.stopDownload(it, 2) }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Synchronized so two calls on this instance cannot both find the holder empty and build two
     * components.
     */
    @Synchronized
    private fun injectComponent() {
        var component = DownloaderComponentHolder.get()
        if (component == null) {
            val downloadFolder = PlayerPreferencesImpl.newInstance(baseContext).downloadFolder
            component = DownloadComponent.init(baseContext, downloadFolder)
            downloadComponent = component
            DownloaderComponentHolder.set(component)
        }
        // Runs on every call, even when the component already existed, so the fields are always
        // filled from the shared component.
        component.inject(this)
    }

    /**
     * downloadId is compared with queueId values; callers pass the queue id of the download that
     * just changed. Steps: if nothing is downloading, resume that queue's download stopped with
     * reason 1 and return. Otherwise, retry the failed download with the fewest retries below 3.
     * If none qualifies, resume the earliest-started download stopped with reason 1 from any
     * queue.
     */
    private fun runDownloadFromQueue(downloadId: String) {
        injectComponent()
        val downloadQueueWaiting: Download? =
            downloadTracker.getDownloads().values.find { it.state == Download.STATE_DOWNLOADING }
        if (downloadQueueWaiting == null) {
            // If nothing is downloading, resume a stopped download of the same queue.
            val downloadNotQueue: Download? = downloadTracker.getDownloads().values.filter {
                it.state == Download.STATE_STOPPED && it.stopReason == 1
            }.find {
                videoDownloadMapper.getDownloadInfo(it).queueId == downloadId
            }
            if (downloadNotQueue != null) {
                downloadTracker.addDownload(downloadNotQueue.request)
                return
            }
        }
        // Downloads that belong to the same queue
        val exceptSortedList =
            downloadTracker.getDownloads().values.filter {
                videoDownloadMapper.getDownloadInfo(it).queueId == downloadId
            }
        // Failed downloads are retried
        val sortedListDownloadStop = downloadTracker.getDownloads().values.filter {
            it.state == Download.STATE_FAILED
        }
        // Start counting retries for every failed download
        sortedListDownloadStop.forEach {
            val idStoppedDownload = it.request.id
            if (retryCounts[idStoppedDownload] == null) {
                retryCounts[idStoppedDownload] = 0
            }
        }
        // The least-retried failed download goes first, e.g. counts A=2 and B=0 pick B.
        val downloadStopSorted = sortedListDownloadStop.sortedBy { retryCounts[it.request.id] }
        // The count rises when a download is picked, so each id is retried at counts 0, 1 and 2
        // and skipped once it reaches 3.
        val stoppedDownloadToStart = downloadStopSorted.find {
            (retryCounts[it.request.id] ?: Int.MAX_VALUE) < 3
        }
        if (stoppedDownloadToStart != null) {
            // Retry after 5 seconds if the queue holds a single download
            val delayMillis = if (exceptSortedList.size == 1) 5000L else 0L
            mainHandler.postDelayed({
                downloadTracker.addDownload(stoppedDownloadToStart.request)
            }, delayMillis)
        }

        val latestRetryDownloadId = stoppedDownloadToStart?.request?.id
        // When nothing was picked the key is null and its null value stays null, so only a picked
        // id's count grows, e.g. 1 becomes 2.
        retryCounts[latestRetryDownloadId] =
            retryCounts[latestRetryDownloadId]?.inc()
        if (stoppedDownloadToStart == null) {
            val downloadReady = downloadTracker.getDownloads().values.sortedBy {
                it.startTimeMs
            }.find { it.state == Download.STATE_STOPPED && it.stopReason == 1 }
            downloadReady?.let {
                downloadTracker.addDownload(it.request)
            }
        }
    }

    /**
     * Inner so it can reach downloadTracker, imageNotifyLoader and runDownloadFromQueue of the
     * service.
     */
    private inner class DownloadNotifier(
        context: Context,
        private val gson: Gson,
        private val notificationHelper: UmaNotificationHelper
    ) : DownloadManager.Listener {
        private val appContext: Context = context.applicationContext

        private fun showDownloadNotification(download: Download, i: Int, imageBitmap: Bitmap?) {
            // Downloads whose data cannot be converted produce no notification and no queue step.
            val downloadData = download.convertToDownloadDataWorkaround(gson) ?: return
            val downloadName = downloadData.name
            // The queue moves only on the call without a bitmap; the thumbnail call only
            // shows the notification again.
            val notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    if (imageBitmap == null) runDownloadFromQueue(downloadData.queueId)
                    notificationHelper.buildDownloadCompletedNotification(
                        downloadName,
                        imageBitmap
                    )
                }
                Download.STATE_FAILED -> {
                    if (imageBitmap == null) runDownloadFromQueue(downloadData.queueId)
                    notificationHelper.buildDownloadFailedNotification(downloadName, imageBitmap)
                }
                // Removal advances the queue but posts nothing.
                Download.STATE_REMOVING -> {
                    if (imageBitmap == null) runDownloadFromQueue(downloadData.queueId)
                    return
                }
                else -> return
            }
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A null from the builder cancels any notification already shown under this id.
            if (notification != null) {
                notificationManager.notify(i, notification)
            } else {
                notificationManager.cancel(i)
            }
        }

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, e: Exception?) {
            downloadTracker.safeStartService {
                val downloadData = download.convertToDownloadDataWorkaround(gson)
                if (downloadData != null) {
                    val movieName = downloadData.name
                    // Every converted event uses up one counter value, and a new name claims its
                    // id even in states that show nothing. For example, with the counter at 10, a
                    // new name "A" maps to 10 and the counter becomes 11. A later event for "A"
                    // notifies under 10 and moves the counter to 12. A null name uses the counter
                    // without mapping.
                    var notifyId = downloadTracker.endStateNotifyId
                    if (movieName != null) {
                        // One notification id per movie name, so later events replace the same
                        // notification. A name already mapped to 3 is shown under 3 and the
                        // counter still moves on; a new name takes the current counter.
                        if (movieName in downloadTracker.notifyIdsMap) {
                            notifyId =
                                downloadTracker.notifyIdsMap[movieName] ?: 0
                        } else {
                            downloadTracker.notifyIdsMap[movieName] =
                                downloadTracker.endStateNotifyId
                        }
                    }
                    showDownloadNotification(download, notifyId, null)
                    // Each event with a thumbUrl starts a load in a fresh IO scope, passing the
                    // same download, data and id back through showDownloadNotification.
                    downloadData.thumbUrl?.let {
                        imageNotifyLoader?.loadBitmap(
                            CoroutineScope(Dispatchers.IO + SupervisorJob()),
                            it,
                            download,
                            downloadData,
                            notifyId,
                            this::showDownloadNotification,
                            {}
                        )
                    }
                    downloadTracker.endStateNotifyId++
                } else {
                    // Downloads whose data cannot be converted are deleted through the tracker
                    // instead of being notified.
                    val downloadId = download.request.id
                    downloadTracker.deleteDownload(downloadId)
                }
            }
        }
    }

    companion object {
        /**
         * Process-wide: while it is non-null, every instance returns it as the service
         * notification and getDownloadManager registers no notifier; onDestroy resets it.
         */
        var userNotification: Notification? = null
    }
}
