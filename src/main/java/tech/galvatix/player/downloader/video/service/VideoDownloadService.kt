/*
 * Runs ExoPlayer's foreground download service and moves each queue of downloads forward. It also
 * supplies the service's DownloadManager, progress notification and scheduler. Injection through
 * the component holder happens lazily, and every entry point calls it before touching the injected
 * fields. getDownloadManager registers a listener whose completed, failed and removing events call
 * runDownloadFromQueue. That method picks the next download: a user-stopped one in the same queue,
 * then a failed one retried up to three times, then the oldest stopped one. A static
 * userNotification replaces the built-in progress notification and suppresses that listener until
 * onDestroy clears it.
 */
package tech.galvatix.player.downloader.video.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.ArrayMap
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import javax.inject.Inject
import tech.galvatix.player.R
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.downloader.di.DownloadComponent
import tech.galvatix.player.downloader.video.VideoDownloadMapper
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.downloader.video.addDownload
import tech.galvatix.player.downloader.video.stopDownload

/**
 * Arguments are the foreground notification id, the default update interval, the channel id, the
 * channel name resource, and zero for the channel description resource.
 */
class VideoDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
    R.string.exo_download_notification_channel_name,
    0
) {

    /**
     * The setter is injected by the download component; reading any of these lateinit fields
     * before injectDownloadManager has run throws.
     */
    @set:Inject
    lateinit var downloadTracker: VideoDownloadTracker

    /**
     * Its initialization state is the marker injectDownloadManager checks to decide whether
     * injection is still needed.
     */
    @set:Inject
    lateinit var selfDownloadManager: DownloadManager

    @set:Inject
    lateinit var gson: Gson

    @set:Inject
    lateinit var videoDownloadMapper: VideoDownloadMapper

    /**
     * Main-looper handler used for delayed retries; onDestroy removes its pending callbacks.
     */
    private val handler by lazy { Handler(applicationContext.mainLooper) }
    /**
     * Attempt count per failed request id. Keys and values are nullable because an update with no
     * chosen download writes null under a null key.
     */
    val failedDownloadMap: ArrayMap<String?, Int?> by lazy { ArrayMap() }


    /**
     * Resuming a user-stopped download of the same queue is tried only when nothing is
     * downloading. Otherwise, or when nothing was resumed, the failed-retry and oldest-stopped
     * steps run.
     */
    private fun runDownloadFromQueue(downloadQueueId: String?) {
        injectDownloadManager()
        val stateStopped = Download.STATE_STOPPED
        val reasonRemoved = 1
        val activeDownload = downloadTracker.downloads.values.find { it.state == Download.STATE_DOWNLOADING }
        val resumedDownload = if (activeDownload == null) {
            val userStoppedDownloadsWithinThisQueue =
                downloadTracker.downloads.values.filter { it.state == stateStopped && it.stopReason == reasonRemoved }
                    .filter { videoDownloadMapper.getDownloadInfo(it).queueId == downloadQueueId }

            // Takes the first match in the tracker's iteration order; a non-null result from this
            // block skips the retry block below.
            userStoppedDownloadsWithinThisQueue.firstOrNull()?.let { oldestUserStoppedDownload ->
                applicationContext?.addDownload(
                    request = oldestUserStoppedDownload.request
                )
            }
        } else null

        // Retry failed downloads unless a stopped download of this queue was resumed
        resumedDownload ?: run {
            // Used only to choose the retry delay.
            val downloadsWithinThisQueue =
                downloadTracker.downloads.values.filter { videoDownloadMapper.getDownloadInfo(it).queueId == downloadQueueId }
            val failedDownloads = downloadTracker.downloads.values.filter { it.state == Download.STATE_FAILED }
            // New failed ids start at zero; counts already present are kept.
            failedDownloads.forEach { download ->
                failedDownloadMap[download.request.id] ?: run {
                    failedDownloadMap.put(download.request.id, 0)
                }
            }

            // at most 3 attempts per failed download
            val mostRestrainedDownload =
                failedDownloads.sortedBy { failedDownloadMap[it.request.id] }.find {
                    (failedDownloadMap[it.request.id] ?: 3) < 3
                }

            mostRestrainedDownload?.let { download ->
                val delay =
                    if (downloadsWithinThisQueue.size == 1) 5000L else 0L
                handler.postDelayed({
                    applicationContext?.addDownload(
                        request = download.request
                    )
                }, delay)
            }

            // Example: count 0 becomes 1 here. After the third selection it is 3, and the filter
            // above excludes it.
            val id = mostRestrainedDownload?.request?.id
            failedDownloadMap[id] = failedDownloadMap[id]?.plus(1)

            // Fallback when no failed download is eligible. It searches all downloads, not only
            // this queue, for the earliest-started one with the stopped state and matching stop
            // reason.
            mostRestrainedDownload ?: run {
                val oldestNonStartedDownload =
                    downloadTracker.downloads.values.sortedBy { it.startTimeMs }
                        .find { it.state == stateStopped && it.stopReason == reasonRemoved }
                oldestNonStartedDownload?.let { download ->
                    applicationContext?.addDownload(
                        request = download.request
                    )
                }
            }

        }
    }

    /**
     * Lazy because it reads gson and the mapper, which exist only after injection.
     */
    private val umaNotificationHelper by lazy {
        UmaNotificationHelper(
            context = applicationContext,
            gson = gson,
            downloadMapper = videoDownloadMapper,
            notificationChannel = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
        )
    }

    /**
     * Inner so its callbacks can reach the service's runDownloadFromQueue.
     */
    inner class TerminalStateNotificationHelper(
        context: Context,
        firstNotificationId: Int,
        val gson: Gson,
        val notificationHelper: UmaNotificationHelper
    ) : DownloadManager.Listener {
        val context: Context = context.applicationContext
        /**
         * Incremented per posted notification, so completion and failure notices start after the
         * foreground id and do not replace each other.
         */
        var nextNotificationId = firstNotificationId

        override fun onDownloadChanged(
            manager: DownloadManager, download: Download, finalException: Exception?,
        ) {
            val notification: Notification
            val data = download.getData(gson)
            val thumbUrl = data.thumbUrl
            val name = data.name
            // Completed and failed downloads advance the queue and post a notice, removing only
            // advances the queue, and other states are ignored.
            when (download.state) {
                Download.STATE_COMPLETED -> {
                    runDownloadFromQueue(data.queueId)
                    notification =
                        notificationHelper.buildDownloadCompletedNotification(name, thumbUrl = thumbUrl)
                }
                Download.STATE_FAILED -> {
                    runDownloadFromQueue(data.queueId)
                    notification =
                        notificationHelper.buildDownloadFailedNotification(name, thumbUrl = thumbUrl)
                }
                Download.STATE_REMOVING -> {
                    runDownloadFromQueue(data.queueId)
                    return
                }
                else -> return
            }
            NotificationUtil.setNotification(
                context, nextNotificationId++, notification
            )
        }
    }


    /**
     * Defines shared and mutable state in the application of downloading.
     */
    override fun getDownloadManager(): DownloadManager {
        injectDownloadManager()
        // With a user notification set, no listener is added, so terminal events neither post
        // notices nor advance queues.
        if (userNotification == null)
            selfDownloadManager.addListener(
                TerminalStateNotificationHelper(
                    context = this@VideoDownloadService,
                    firstNotificationId = FOREGROUND_NOTIFICATION_ID + 1,
                    gson = gson,
                    notificationHelper = umaNotificationHelper
                )
            )
        return selfDownloadManager
    }

    /**
     * Returns a progress [Notification] that target download service sets for itself.
     *
     * @param downloads the list of the downloads
     * @see DownloadManager.getCurrentDownloads
     */
    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        injectDownloadManager()
        // A user-supplied notification always takes precedence over the built progress
        // notification.
        return userNotification ?: umaNotificationHelper.buildProgressNotification(downloads)
    }

    /**
     * Injects field [selfDownloadManager] through [DownloaderComponentHolder]
     */
    fun injectDownloadManager() {
        // If the component holder has no component, the component is initialized with the
        // preference download folder instead of injecting here.
        if (!::selfDownloadManager.isInitialized)
            DownloaderComponentHolder.downloadComponent?.inject(this) ?: run {
                DownloadComponent.init(
                    context = baseContext,
                    downloadFolder = PlayerPreferencesImpl.newInstance(baseContext).downloadFolder
                )
            }
    }

    /**
     *
     * @property userNotification: custom service notification from user in Exoplayer notification format
     * */
    companion object {
        var userNotification: Notification? = null
    }

    override fun onCreate() {
        super.onCreate()
        injectDownloadManager()
    }

    override fun onDestroy() {
        // Clearing the static field lets a later service instance fall back to built-in
        // notifications and register the listener.
        userNotification = null
        // Drops retries still waiting in the handler so they cannot run after the service is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // The download id comes from the download_id extra and must match a current download. The
        // intent still goes to the base class afterwards.
        if (intent != null && action == "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION") {
            val id = intent.getStringExtra("download_id")
            val downloadRequest = selfDownloadManager.currentDownloads.find { it.request.id == id }?.request
            downloadRequest?.id?.let { stopDownload(applicationContext, it, 2) }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Return a Scheduler that schedules a PlatformScheduler service to continue being executed even after app close.
     * If device API < 21 we must restart the current download task at next start app because of non working of PlatformScheduler on old devices.
     * That's why we return null if device API < 21.
     */
    override fun getScheduler(): PlatformScheduler? {
        return if (Util.SDK_INT >= 21) {
            // The second argument is the job id used for the scheduled job.
            PlatformScheduler(this, 1)
        } else {
            null
        }
    }

}
