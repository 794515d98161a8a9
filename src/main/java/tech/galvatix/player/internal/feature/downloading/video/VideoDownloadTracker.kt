/*
 * Keeps an in-memory copy of the media3 download index and sends download commands to
 * VideoDownloadService. Incoming DownloadManager events update a map keyed by request id and are
 * forwarded to registered UmaDownloadListeners, together with a one-second progress refresh while
 * downloads run. Start, stop, remove and add commands all pass through safeStartService, which on
 * API 31+ can drop them. The network and queue position decide which stop reason a new or resumed
 * request gets. Network changes later re-add or stop requests. Completed DRM downloads whose
 * license has lapsed get a new license written back into the index.
 */
package tech.galvatix.player.internal.feature.downloading.video

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.Download.STATE_COMPLETED
import androidx.media3.exoplayer.offline.Download.STATE_DOWNLOADING
import androidx.media3.exoplayer.offline.Download.STATE_FAILED
import androidx.media3.exoplayer.offline.Download.STATE_QUEUED
import androidx.media3.exoplayer.offline.Download.STATE_RESTARTING
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.media3.exoplayer.scheduler.Requirements
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.internal.feature.downloading.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.internal.feature.downloading.model.QueueInfo
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.DownloadParams
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.GetSizeHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadListener
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Implements WifiChangeListener so network changes can stop or release downloads. Implements
 * StartDownloadListener to turn start-helper failures into failed DownloadInfo events.
 */
internal class VideoDownloadTracker(
    private val gson: Gson,
    private val context: Context,
    downloadFolder: File,
    private val connectManager: ConnectManager,
    private val downloadManager: DownloadManager,
    private val umaInteractor: UmaInteractorInput,
    private val dataSourceFactory: DataSource.Factory,
    private val videoDownloadMapper: VideoDownloadMapper,
    private val licenseDownloadHelper: LicenseDownloadHelper
) : ConnectManager.WifiChangeListener, StartDownloadListener {

    /**
     * Keyed by request id and filled by restoreDownloads and onDownloadChanged. Entries leave only
     * on onDownloadRemoved or deleteDownloads. Lookups by uri.toString() match only entries whose
     * request id equals that URI string.
     */
    private val downloads = ArrayMap<String, Download>()
    /**
     * Carries only the progress-refresh runnable, so removeCallbacksAndMessages(null) cancels
     * exactly that loop.
     */
    private val mainHandler = Handler(context.mainLooper)
    /**
     * When true, getAllowDownload ignores the network type, and onNetworkConnectChanged stops
     * nothing on leaving Wi-Fi or Ethernet.
     */
    var allowWan = false
    /**
     * Starts one above FOREGROUND_NOTIFICATION_ID so it never equals the foreground notification
     * id.
     */
    var endStateNotifyId = FOREGROUND_NOTIFICATION_ID + 1
    var notifyIdsMap = ConcurrentHashMap<String, Int>()
    /**
     * Copy-on-write, so a notify loop iterates a snapshot and listeners may add or remove
     * themselves inside a callback; the same listener is held once.
     */
    private val listeners = CopyOnWriteArraySet<UmaDownloadListener>()

    /**
     * Last progress per request id, seeded from the index and refreshed whenever an event reports
     * at least 1%; getProgress falls back to it when a download reports 0%.
     */
    private val progresses = ArrayMap<String, DownloadProgress>()

    /**
     * VERSION_CODES.S is API 31, where background service starts become restricted.
     */
    private val isBelowApi31 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    /**
     * Starts true and turns false only once the process lifecycle reports onResume, so commands
     * issued before the first resume are treated as background ones.
     */
    private var inBackground = true

    private val downloadManagerListener: DownloadManager.Listener =
        object : DownloadManager.Listener {
            override fun onInitialized(downloadManager: DownloadManager) = Unit
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {

                // Restarting snapshots are neither stored nor reported; the next state change
                // after the restart is.
                if (download.state == STATE_RESTARTING) return
                downloads[download.request.id] = download

                // percentDownloaded is truncated, so any value below 1, such as 0.7, takes the
                // first branch, where a previously saved progress may be reported instead of the
                // raw value.
                val downloadInfo: DownloadInfo = when (download.percentDownloaded.toInt()) {
                    0 -> {
                        val downloadProgress = getProgress(download)
                        videoDownloadMapper.getDownloadInfo(
                            download,
                            connectManager.connectType,
                            downloadProgress.percentDownloaded,
                            downloadProgress.bytesDownloaded
                        )
                    }

                    else -> {
                        // Only this branch records progress, so the saved value always comes from
                        // an event that reported at least 1%.
                        videoDownloadMapper.getDownloadInfo(download, connectManager.connectType)
                            .also { updateLastProgress(download) }
                    }
                }

                // An info whose mapped state and stop reason are both 0 is dropped unless some
                // tracked download is currently downloading.
                if (downloadInfo.state != 0 || downloadInfo.stopReason != 0 || hasActiveDownloads()) {

                    notifyListeners(downloadInfo)
                    // Restarts the one-second refresh so running downloads keep reporting between
                    // DownloadManager events.
                    runUpdateActiveDownloadsTask()
                }
            }

            // The matching progresses entry stays behind; only the download snapshot is dropped.
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                downloads.remove(download.request.id)
            }

            override fun onDownloadsPausedChanged(
                downloadManager: DownloadManager,
                downloadsPaused: Boolean
            ) = Unit

            override fun onIdle(downloadManager: DownloadManager) = Unit
            override fun onRequirementsStateChanged(
                downloadManager: DownloadManager,
                requirements: Requirements,
                notMetRequirements: Int
            ) = Unit

            override fun onWaitingForRequirementsChanged(
                downloadManager: DownloadManager,
                waitingForRequirements: Boolean
            ) = Unit
        }

    /**
     * Forwards fetched content sizes to all registered listeners
     */
    private val contentSizeListener: UmaDownloadListener by lazy {
        // Passed as the single listener to every GetSizeHelper, so size results reach all
        // listeners registered at the moment they arrive.
        object : UmaDownloadListener {
            override fun onDownloadSizeFetched(
                content: DownloadableContent,
                qualitySizes: List<QualitySize>?
            ) {
                listeners.forEach { it.onDownloadSizeFetched(content, qualitySizes) }
            }
        }
    }

    /**
     * The DownloadManager listener is registered before the index is read, so events during
     * restoreDownloads also reach the map. Adding a lifecycle observer requires the main thread,
     * so construction must happen there.
     */
    init {
        downloadManager.addListener(downloadManagerListener)
        connectManager.addListener(this)
        restoreDownloads()
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Only onStop and onResume are observed, so a paused but not yet stopped process still
            // counts as foreground.
            override fun onStop(owner: LifecycleOwner) {
                inBackground = true
            }

            override fun onResume(owner: LifecycleOwner) {
                inBackground = false
            }
        })
    }

    /**
     * Decides whether a request may run now: Wi-Fi or Ethernet always qualifies, other networks
     * only with allowWan.
     */
    fun getAllowDownload(): Boolean = allowWan || connectManager.isWifiOrEthernet

    /**
     * Builds a new list on each call, mapping every tracked download with the connect type read
     * once at the start.
     */
    val allDownloadsInfo: List<DownloadInfo>
        get() {
            val currentConnectType = connectManager.connectType
            return downloads.values.map {
                videoDownloadMapper.getDownloadInfo(it, currentConnectType)
            }
        }

    /**
     * Maps every tracked download on each call, so its cost grows with the size of the map.
     */
    private fun hasActiveDownloads(): Boolean =
        allDownloadsInfo.any { it.state == Download.STATE_DOWNLOADING }

    /**
     * Example: a download reporting 0% with 42% saved is reported as 42%. One reporting 0% with
     * 100% saved and not completed is reported as its own 0%, which shows a restart from zero. The
     * 100% case must come first because the 42% rule would otherwise catch it.
     */
    private fun getProgress(download: Download): DownloadProgress {

        val savedProgress = progresses[download.request.id]

        val newProgress = when {
            download.percentDownloaded == 0.0f && savedProgress?.percentDownloaded == 100.0f && download.state != STATE_COMPLETED ->
                DownloadProgress().apply {
                    percentDownloaded = download.percentDownloaded
                    bytesDownloaded = download.bytesDownloaded
                }

            download.percentDownloaded == 0.0f && savedProgress != null -> DownloadProgress().apply {
                percentDownloaded = savedProgress.percentDownloaded
                bytesDownloaded = savedProgress.bytesDownloaded
            }

            else -> DownloadProgress().apply {
                percentDownloaded = download.percentDownloaded
                bytesDownloaded = download.bytesDownloaded
            }
        }
        return newProgress
    }

    /**
     * Overwrites the saved entry for this request id with the download's current bytes and
     * percent.
     */
    private fun updateLastProgress(download: Download) {
        progresses[download.request.id] = DownloadProgress().apply {
            bytesDownloaded = download.bytesDownloaded
            percentDownloaded = download.percentDownloaded
        }
    }

    /**
     * Clearing pending posts first keeps a single loop alive however often this is called. Each
     * tick reports every downloading entry and schedules the next tick only while something is
     * downloading and a listener exists.
     */
    private fun runUpdateActiveDownloadsTask() {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                val activeDownloadsInfo = downloads.values
                    .filter { it.state == Download.STATE_DOWNLOADING }
                    .map { videoDownloadMapper.getDownloadInfo(it) }

                activeDownloadsInfo.forEach { notifyListeners(it) }
                if (activeDownloadsInfo.isNotEmpty() && listeners.isNotEmpty()) {
                    runUpdateActiveDownloadsTask()
                }
            }
        }, 1000)
    }

    /**
     * Returns the first URI match in map iteration order, or null when none match.
     */
    private fun findDownloadByUri(uri: Uri): Download? {
        val listDownload = downloads.values.filter { videoDownload ->
            return@filter isEquals(videoDownload.request.uri, uri)
        }
        return if (listDownload.isEmpty()) null else listDownload[0]
    }

    /**
     * Since map keys are request ids, at most one entry can match.
     */
    private fun findDownloadById(id: String): Download? {
        val listDownload = downloads.values.filter { videoDownload ->
            return@filter videoDownload.request.id == id
        }
        return if (listDownload.isEmpty()) null else listDownload[0]
    }

    /**
     * Example: on a disallowed network the reason is 3 whatever the queue index. On an allowed
     * network, a queue index of 2, or another download already downloading, gives 1. An allowed
     * network with index 0 and nothing running gives no reason and becomes STOP_REASON_NONE.
     * StartDownloadHelper also receives this method as its add callback.
     */
    @SuppressLint("VisibleForTests")
    private fun startOrQueueDownload(request: DownloadRequest, queueIndex: Int) {
        val activeDownload =
            downloads.values.find { singleDownload -> singleDownload.state == Download.STATE_DOWNLOADING }
        var stopReason: Int? = null

        // 3 - not allowed on the current network, 1 - waiting in the queue
        if (!getAllowDownload()) {
            stopReason = 3
        } else if (queueIndex > 0 || activeDownload != null) {
            stopReason = 1
        }

        // On a disallowed network the request is added stopped for the network (reason 3).
        addDownload(request, stopReason)
    }

    /**
     * A null stop reason becomes STOP_REASON_NONE. The command is sent without a foreground start
     * and goes through safeStartService, so on API 31+ it may be skipped.
     */
    @Suppress("TooGenericExceptionCaught")
    @SuppressLint("VisibleForTests")
    internal fun addDownload(downloadRequest: DownloadRequest, stopReason: Int? = null) {
        safeStartService {
            DownloadService.sendAddDownload(
                context, VideoDownloadService::class.java, downloadRequest,
                stopReason ?: Download.STOP_REASON_NONE, false
            )
        }
    }

    /**
     * Starts the refresh loop so the new listener gets progress of running downloads within a
     * second.
     */
    fun addListener(listener: UmaDownloadListener) {
        this.listeners.add(listener)
        runUpdateActiveDownloadsTask()
    }

    /**
     * Allows to cancel the controlled download task.
     * Removes downloaded media.
     */
    @SuppressLint("VisibleForTests")
    fun delete(content: DownloadableDrmContent) {
        // Matches only when the request id equals the URI string; otherwise nothing is removed.
        val download = downloads[content.uri.toString()]
        if (download != null) {
            deleteDownload(download.request.id)
        }
    }

    /**
     * Removes download by id concerned [UmaInputContent]
     * @param content - content to delete
     */
    @Deprecated(
        "Use delete(id: String) to allow simultaneous display of group quality",
        ReplaceWith("delete(id: String)")
    )
    /**
     * Delegates to the id-based overload.
     */
    fun delete(content: UmaInputContent) {
        delete(content.id)
    }

    /**
     * Removes download by id of content
     * @param id content id
     */
    fun delete(id: String) {
        // Only sends the remove command; the map entry disappears when onDownloadRemoved arrives.
        val download = findDownloadById(id)
        if (download != null) {
            deleteDownload(download.request.id)
        }
    }

    /**
     * Removes every download through the service, without a foreground start.
     */
    internal fun deleteAllDownloads() {
        safeStartService {
            DownloadService.sendRemoveAllDownloads(
                context,
                VideoDownloadService::class.java,
                false
            )
        }
    }

    @SuppressLint("VisibleForTests")
    internal fun deleteDownload(id: String) {
        safeStartService {
            DownloadService.sendRemoveDownload(
                context, VideoDownloadService::class.java, id, false
            )
        }
    }

    /**
     * Clears the map right away, without waiting for removal callbacks; saved progress entries
     * remain.
     */
    fun deleteDownloads() {
        deleteAllDownloads()
        downloads.clear()
    }

    /**
     * Returns download of content concerned [UmaInputContent] if it has been added before
     * @param umaInputContent - content for search
     * @return download object
     */
    fun getDownload(umaInputContent: UmaInputContent): Download? = findDownloadById(umaInputContent.id)

    /**
     * A key lookup, so it finds a download only when its request id equals the URI string.
     */
    fun getDownloadInfo(uri: Uri): DownloadInfo? {
        val download = downloads[uri.toString()] ?: return null
        return videoDownloadMapper.getDownloadInfo(download, connectManager.connectType)
    }

    /**
     * Returns the request only for a non-failed download at exactly 100%; at 99.9% the result is
     * null.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = findDownloadByUri(uri)
        return if (download != null && download.state != STATE_FAILED && download.percentDownloaded == 100f) {
            download.request
        } else {
            null
        }
    }

    fun getDownloads(): ArrayMap<String, Download> {
        return downloads
    }

    /**
     * Same exact-100%, non-failed rule as getDownloadRequest, matched by URI.
     */
    fun isDownloaded(content: DownloadableDrmContent): Boolean {
        val download = findDownloadByUri(content.uri)
        return download != null && download.state != STATE_FAILED && (download.percentDownloaded == 100f)
    }

    /**
     * Reported as a failed DownloadInfo with code 8.
     */
    override fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent) {
        notifyListeners(
            getDownloadInfo(
                downloadableContent,
                STATE_FAILED,
                8
            )
        )
    }

    /**
     * Listeners receive both a failed DownloadInfo with code 6 and a separate DRM license error
     * carrying the error type.
     */
    override fun onLicenseLoadError(
        downloadableDrmContent: DownloadableDrmContent,
        umaErrorType: UmaErrorType
    ) {
        notifyListeners(
            getDownloadInfo(
                downloadableDrmContent,
                STATE_FAILED,
                6
            )
        )
        listeners.forEach { listener -> listener.onDrmLicenceDownloadError(umaErrorType) }
    }

    /**
     * The callback argument is ignored in favour of a fresh read from connectManager. On Wi-Fi or
     * Ethernet, every download stopped with reason 3 is re-added without a reason, bypassing the
     * queue check, so several can resume at once. Otherwise, unless allowWan is set, downloading
     * and queued entries get reason 3.
     */
    override fun onNetworkConnectChanged(isWifiOrEthernet: Boolean) {
        val isWifi = connectManager.isWifiOrEthernet
        if (isWifi) {
            val stoppedDownloads = downloads.values.filter { singleDownload ->
                return@filter singleDownload.state == Download.STATE_STOPPED && singleDownload.stopReason == 3
            }
            stoppedDownloads.forEach { stoppedDownload ->
                addDownload(stoppedDownload.request)
            }
        } else if (!allowWan) {
            val downloadingAndQueuedDownloads = downloads.values.filter {
                it.state == STATE_DOWNLOADING || it.state == STATE_QUEUED
            }
            downloadingAndQueuedDownloads.forEach {
                stopDownload(it.request.id, 3)
            }
        }
    }

    /**
     * Reported as a failed DownloadInfo with code 1.
     */
    override fun onUnexpectedError(downloadableContent: DownloadableDrmContent) {
        notifyListeners(
            getDownloadInfo(
                downloadableContent,
                STATE_FAILED,
                1
            )
        )
    }

    /**
     * Removing the last listener cancels the refresh loop; adding one later restarts it.
     */
    fun removeListener(listener: UmaDownloadListener) {
        this.listeners.remove(listener)
        if (this.listeners.isEmpty()) {
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Checks run in order. A completed download reports its downloaded bytes under the given
     * quality, or Int.MAX_VALUE when the quality is null. UmaInputContent is resolved through the
     * provider first. DRM content is sized by GetSizeHelper. Any other type gets null sizes.
     */
    @Suppress("TooGenericExceptionThrown")
    fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        val downloadInfo = getDownloadInfo(content.id)

        if (downloadInfo != null && downloadInfo.state == STATE_COMPLETED) {
            val downloadedSize = downloadInfo.byteDownloaded
            listeners.forEach {
                it.onDownloadSizeFetched(
                    content,
                    listOf(
                        QualitySize(
                            qualityType
                                ?: Int.MAX_VALUE, downloadedSize
                        )
                    )
                )
            }
            return
        }

        if (content is UmaInputContent) {
            val config = content.providerConfig ?: ProviderConfig.default()
            umaInteractor.setProviderConfig(config)
            UmaDownloadProvider(umaInteractor).load(
                content,
                { umaContents -> onSuccessUmaContentsFetchedForGetSize(content, umaContents, qualityType) },
                { onUmaProviderError(content) },
            )
            return
        }

        if (content is DownloadableDrmContent) {
            requestDrmByteSize(content, qualityType)
            return
        }

        notifySizeFetched(content)
    }

    /**
     * Only the head of the list is used; an empty list or a non-DrmContent head yields null sizes.
     */
    private fun onSuccessUmaContentsFetchedForGetSize(
        content: UmaInputContent,
        umaContents: UmaContentList,
        qualityType: Int?
    ) {
        (umaContents.poll() as? DrmContent)?.let { requestDrmByteSize(it, qualityType) }
            ?: notifySizeFetched(content)
    }

    private fun onUmaProviderError(content: UmaInputContent) {
        notifyListeners(getDownloadInfo(content, STATE_FAILED))
    }

    private fun notifyOnlyDrmAndUmaError(content: DownloadableContent) {
        notifyListeners(getDownloadInfoForOnlyDrmAndUmaError(content))
    }

    /**
     * A new GetSizeHelper is built per request; its results reach listeners through
     * contentSizeListener.
     */
    private fun requestDrmByteSize(content: DownloadableDrmContent, qualityType: Int?) {
        val desiredSize = DownloadParams.Builder()
            .setVideoDownloadableContent(content)
            .setQualityType(qualityType)
            .setListener(contentSizeListener)
            .build()
        val getSizeHelper = GetSizeHelper(context, dataSourceFactory)
        getSizeHelper.requestByteSize(desiredSize)
    }

    /**
     * Used exclusively to notify about incorrect download source
     */
    private fun notifySizeFetched(content: DownloadableContent) {
        listeners.forEach {
            it.onDownloadSizeFetched(content, null)
        }
    }

    /**
     * Completed downloads are skipped. A queue index of 0 means the request is queued only when
     * another download runs or the network disallows it.
     */
    @Suppress("VisibleForTests")
    fun resume(id: String) {
        val download = downloads.values.find { singleDownload ->
            return@find singleDownload.request.id == id
                    && singleDownload.state != Download.STATE_COMPLETED
        }
        if (download != null) {
            startOrQueueDownload(download.request, 0)
        }
    }

    /**
     * Below API 31 the action always runs. From API 31 it runs when the process is not in the
     * background or the service is a running foreground service. Otherwise the action is dropped
     * without any callback or error.
     */
    @SuppressLint("VisibleForTests")
    internal fun safeStartService(action: () -> Unit) {
        if (isBelowApi31) {
            action()
        } else {
            // the service may only be started from the background while it runs in the foreground
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services = activityManager.getRunningServices(Integer.MAX_VALUE)
            val serviceTag = services.find {
                VideoDownloadService::class.java.name == it.service.className
            }
            val notInBg = serviceTag != null && serviceTag.foreground

            if (notInBg || !inBackground) {
                action()
            }
        }
    }

    /**
     * Only a download that is currently downloading can be stopped here; queued or stopped ones
     * return false. The stop reason set is 2.
     */
    @SuppressLint("VisibleForTests")
    fun stop(id: String): Boolean {
        val currentDownload = downloads.values.find { singleDownload ->
            return@find singleDownload.state == Download.STATE_DOWNLOADING
                    && singleDownload.request.id == id
        }
        if (currentDownload == null) {
            return false
        }
        stopDownload(id, 2)
        return true
    }

    /**
     * Sets the stop reason through the service; like other commands it is subject to
     * safeStartService.
     */
    internal fun stopDownload(id: String, stopReason: Int) {
        safeStartService {
            DownloadService.sendSetStopReason(
                context, VideoDownloadService::class.java, id, stopReason,
                false
            )
        }
    }

    /**
     *  Starts, resumes or renews the license of the download of [content].
     *  An existing download is always continued with its own [DownloadRequest].
     */
    fun toggleDownload(
        content: DownloadableContent,
        downloadRequest: UmaDownloadRequest,
        queueIndex: Int
    ) {
        // The notification is set before any lookup, even when no branch below ends up acting.
        VideoDownloadService.setUserNotification(downloadRequest.notification)

        // UmaInputContent is looked up by key only. DRM content matches by request id or by URI.
        // Any other type is treated as not yet downloaded.
        val download: Download? = when (content) {
            is UmaInputContent -> {
                downloads[content.id]
            }

            is DownloadableDrmContent -> {
                downloads.values.find {
                    it.request.id == content.id ||
                            isEquals(it.request.uri, content.uri)
                }
            }

            else -> null
        }

        // A missing license expiry counts as invalid, as does one at or before the current time in
        // milliseconds.
        val downloadInfo = download?.let { getDownloadInfo(it.request.id) }
        val licenseFoulDate = downloadInfo?.licenseFoulDate

        val isLicenseValid = (licenseFoulDate != null &&
                (licenseFoulDate > System.currentTimeMillis()))

        // A completed DRM download with an invalid license gets a newly fetched license written
        // into its stored data. A completed download with a valid license matches none of the
        // branches, so nothing happens.
        if (download != null && download.state == Download.STATE_COMPLETED && content is DownloadableDrmContent && !isLicenseValid) {

            val currentDownloadData = download.convertToDownloadDataWorkaround(gson)

            val licenseInfo = licenseDownloadHelper.getLicense(
                content, LicenseRefreshCallback(
                    this,
                    content
                )
            )

            if (licenseInfo != null) {

                // Only the license and its expiry change; the rest of the stored data is kept.
                val updateDownloadData = currentDownloadData.let {
                    it.copy(
                        license = licenseInfo.license,
                        licenseFoulDate = licenseInfo.licenseFoulDate
                    )
                }

                val newDownload = videoDownloadMapper.getDownloadWithNewDownloadData(
                    download,
                    updateDownloadData
                )

                (downloadManager.downloadIndex as? WritableDownloadIndex)?.putDownload(newDownload)

                downloads[download.request.id] = newDownload

                // Runs the update through safeStartService, so on API 31+ in the background it may
                // not reach the service.
                safeStartService(UpdateDownloadAction(this, newDownload))
            }

        } else if (download != null && download.state == Download.STATE_COMPLETED && content is UmaInputContent && !isLicenseValid) {
            startDownload(downloadRequest, queueIndex, content)

        } else if (download != null && download.state != Download.STATE_COMPLETED) {
            startOrQueueDownload(download.request, queueIndex)

        } else if (download == null) {
            startDownload(downloadRequest, queueIndex, content)
        }
    }

    /**
     * UmaInputContent is resolved through the provider, and its first DrmContent is passed back in
     * for a second pass. Supported DRM content gets a license and then a StartDownloadHelper run.
     * Unsupported DRM content fails with code 7, and any other type fails through
     * getDownloadInfoForOnlyDrmAndUmaError.
     */
    private fun startDownload(
        downloadRequest: UmaDownloadRequest,
        queueIndex: Int,
        content: DownloadableContent,
    ) {

        if (content is UmaInputContent) {
            val providerConfig = content.providerConfig
            umaInteractor.setProviderConfig(providerConfig ?: ProviderConfig.default())
            UmaDownloadProvider(umaInteractor).load(
                content,
                { umaContents ->
                    val drmContent = umaContents.poll() as? DrmContent
                    if (drmContent != null) {
                        startDownload(downloadRequest, queueIndex, drmContent)
                    } else {
                        notifyOnlyDrmAndUmaError(content)
                    }
                },
                { onUmaProviderError(content) },
            )
            return

        } else if (content is DownloadableDrmContent) {
            if (isContentSupported(content)) {

                // The license is fetched before the parameters are built and handed to the helper
                // through setLicenseInfo.
                val licenseInfo = licenseDownloadHelper.getLicense(
                    content, LicenseLoadCallback(
                        this,
                        content
                    )
                )

                val startDownloadHelper = StartDownloadHelper(
                    context, dataSourceFactory, this, gson,
                )

                val desiredContent = DownloadParams.Builder()
                    .setVideoDownloadableContent(content)
                    .setQualityType(downloadRequest.qualityType)
                    .setQueueInfo(QueueInfo(downloadRequest.queueId, queueIndex))
                    .setThumbUrl(downloadRequest.thumbUrl)
                    .setData(downloadRequest.data)
                    .setAddDownload(this::startOrQueueDownload)
                    .setLicenseInfo(licenseInfo)

                // DrmContent already carries what the helper needs, including subtitles. Other DRM
                // content is first resolved through the provider with the default config.
                if (content is DrmContent) {
                    startDownloadHelper.load(desiredContent.setSubtitle(content.subtitle).build())
                } else {
                    umaInteractor.setProviderConfig(ProviderConfig.default())
                    UmaDownloadProvider(umaInteractor).load(
                        content,
                        DrmSuccessCallback(desiredContent, startDownloadHelper),
                        DrmErrorCallback(desiredContent, startDownloadHelper)
                    )
                }

            } else {
                notifyListeners(
                    getDownloadInfo(
                        content,
                        STATE_FAILED,
                        7
                    )
                )
            }
        } else {
            notifyListeners(getDownloadInfoForOnlyDrmAndUmaError(content))
        }
    }

    /**
     * Nothing happens when the id is unknown, when the mapper returns null, or when the index is
     * not writable. After writing, the whole index is reloaded, which also resets saved progress
     * to the index values.
     */
    fun updateDownloadData(id: String, data: ByteArray?) {
        val download = findDownloadById(id) ?: return
        val newDownload = videoDownloadMapper.getUpdatedDownload(download, data) ?: return
        (downloadManager.downloadIndex as? WritableDownloadIndex)?.let {
            it.putDownload(newDownload)
            restoreDownloads()
        }
    }

    /**
     * Same exact-100%, non-failed rule, matched by content id.
     */
    fun isDownloaded(content: UmaInputContent): Boolean {
        val download = findDownloadById(content.id)
        return download != null && download.state != STATE_FAILED && (download.percentDownloaded == 100f)
    }

    /**
     * Returns the download info of the content if its download has been added before
     * @param id ID of the content
     * @return the download info
     */
    fun getDownloadInfo(id: String): DownloadInfo? {
        val download = findDownloadById(id) ?: return null
        return videoDownloadMapper.getDownloadInfo(download, connectManager.connectType)
    }

    /**
     * Adds or overwrites entries only; ids missing from the index stay in the map. The cursor is
     * closed by use. On IOException the error is logged, and entries read before the failure are
     * kept.
     */
    private fun restoreDownloads() {
        try {
            downloadManager.downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.id] = download

                    progresses[download.request.id] = DownloadProgress().apply {
                        bytesDownloaded = download.bytesDownloaded
                        percentDownloaded = download.percentDownloaded
                    }
                }
            }
        } catch (e: IOException) {
            Utils.printError(e, "Failed to query downloads")
        }
    }

    /**
     * Calls every listener synchronously on the caller's thread, which may be the DownloadManager
     * callback thread or the main handler.
     */
    private fun notifyListeners(downloadInfo: DownloadInfo) {
        listeners.forEach { it.onDownloadChange(downloadInfo) }
    }

    companion object
}
