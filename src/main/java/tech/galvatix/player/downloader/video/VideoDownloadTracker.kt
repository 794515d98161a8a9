/*
 * Keeps an in-memory map of ExoPlayer downloads keyed by request id and reports them as
 * DownloadInfo to registered UmaDownloadListeners. The map is read from the download index at
 * construction and kept current by a DownloadManager listener. Starting a download resolves
 * UmaInputContent into DRM content through UmaDownloadProvider, fetches a license and hands the
 * request to StartDownloadHelper, which calls back into addDownload. addDownload picks a stop
 * reason from queue position, active downloads and the network. ConnectManager changes stop or
 * restart downloads with stop reason 3, and a main-looper Handler re-sends progress every second
 * while listeners are registered.
 */
package tech.galvatix.player.downloader.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.ArrayMap
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.common.data.ConnectManager
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.model.QueueInfo
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.downloader.video.service.VideoDownloadService
import tech.galvatix.player.downloader.video.startdownloadhelper.DownloadParams
import tech.galvatix.player.downloader.video.startdownloadhelper.GetSizeHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.StartDownloadHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.StartDownloadListener
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.model.UmaContentList

/**
 * Receives connection changes as a WifiChangeListener and start-download errors as a
 * StartDownloadListener. Constructing it registers with both managers and reads the download
 * index, so creating an instance has side effects.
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
    private val licenseDownloadHelper: LicenseDownloadHelper,
) : ConnectManager.WifiChangeListener,
    StartDownloadListener {

    /**
     * Every write shown uses request.id as the key, while URI lookups scan the values with
     * isEquals.
     */
    val downloads: ArrayMap<String, Download> = ArrayMap()
    /**
     * Only runUpdateActiveDownloadsTask posts to this handler, and it clears all callbacks before
     * posting, so at most one progress tick is pending at a time.
     */
    private val stateHandler = Handler(context.mainLooper)
    /**
     * Copy-on-write lets a listener add or remove itself from inside a callback while a notify
     * loop is iterating. Adding the same listener twice keeps one entry.
     */
    private val dListeners: CopyOnWriteArraySet<UmaDownloadListener> = CopyOnWriteArraySet()
    /**
     * Holds the last stored progress per request id, which getProgress uses in place of a 0%
     * reading. It is filled in loadDownloads and in onDownloadChanged whenever the percent is at
     * least 1.
     */
    private val lastDownloadProgresses = ArrayMap<String, DownloadProgress>()
    /**
     * When true, any connection counts as usable: addDownload never picks stop reason 3, and
     * downloads stopped with 3 restart on the next network change.
     */
    var allowWan = false

    /**
     * A failed download is treated as absent, so the caller gets null and can request the content
     * again.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = findDownloadByUri(uri)
        return if (download == null || download.state == Download.STATE_FAILED) {
            null
        } else {
            download.request
        }
    }

    /**
     * The network type is read once and used for every entry.
     */
    fun getAllDownloadsInfo(): List<DownloadInfo> {
        val networkType = connectManager.getConnectType()
        return downloads.map {
            videoDownloadMapper.getDownloadInfo(
                download = it.value,
                networkType = networkType
            )
        }
    }

    fun getDownloadInfo(uri: Uri): DownloadInfo? {
        return downloads[uri.toString()]?.let {
            videoDownloadMapper.getDownloadInfo(it, connectManager.getConnectType())
        }
    }

    /**
     * Chooses between the fresh and the stored progress. If the stored value was 100% and the
     * download is now at 0% but not completed, the real 0 is kept, so a restarted download does
     * not show as finished. If the stored value was 40% and 4000 bytes and the download now
     * reports 0%, the result is 40% and 4000 bytes. In all other cases the download's own values
     * are used.
     */
    private fun getProgress(download: Download): DownloadProgress {
        val lastProgress = lastDownloadProgresses[download.request.id]
        val percentDownloaded: Float
        val bytesDownloaded: Long

        if (download.percentDownloaded == 0.0f
                && lastProgress?.percentDownloaded == 100.0f
                && download.state != Download.STATE_COMPLETED
        ) {
            percentDownloaded = download.percentDownloaded
            bytesDownloaded = download.bytesDownloaded
        } else if (download.percentDownloaded == 0.0f && lastProgress != null) {
            percentDownloaded = lastProgress.percentDownloaded
            bytesDownloaded = lastProgress.bytesDownloaded
        } else {
            percentDownloaded = download.percentDownloaded
            bytesDownloaded = download.bytesDownloaded
        }
        return DownloadProgress().apply {
            this.percentDownloaded = percentDownloaded
            this.bytesDownloaded = bytesDownloaded
        }
    }

    /**
     * Linear scan of the map. If several downloads share a URI, the first one in map order wins.
     */
    private fun findDownloadByUri(uri: Uri): Download? {
        return downloads.values
            .firstOrNull {
                isEquals(it.request.uri, uri)
            }
    }

    fun getDownloadInfo(id: String): DownloadInfo? {
        return downloads?.values
            ?.firstOrNull { it.request.id == id }
            ?.let { videoDownloadMapper.getDownloadInfo(it, connectManager.getConnectType()) }
    }

    /**
     * Any state other than failed counts, so queued, stopped and partly loaded downloads return
     * true as well.
     */
    fun isDownloaded(content: UmaInputContent): Boolean {
        val download = downloads?.values
            ?.firstOrNull { it.request.id == content.id }
        return download != null && download.state != Download.STATE_FAILED
    }

    fun isDownloaded(content: DownloadableDrmContent): Boolean {
        val download = findDownloadByUri(content.uri)
        return download != null && download.state != Download.STATE_FAILED
    }

    fun getDownload(umaInputContent: UmaInputContent): Download? =
        downloads?.values?.firstOrNull { download -> download.request.id == umaInputContent.id }

    /**
     * Picks a stop reason before adding the request, and is also passed to StartDownloadHelper as
     * this::addDownload. On Wi-Fi at queueIndex 0 with nothing downloading, the result is null and
     * the download starts at once. At queueIndex 2, or with another item downloading, the result
     * is 1. Without Wi-Fi or Ethernet and with allowWan false, the result is 3.
     */
    private fun addDownload(request: DownloadRequest, queueIndex: Int) {
        val alreadyLoadedDownload: Download? = downloads.values
            .firstOrNull { it.state == Download.STATE_DOWNLOADING }

        // 3 is the stop reason used while there is no Wi-Fi or Ethernet connection
        val stopReason: Int? = if (allowWan || connectManager.isWifiOrEthernet()) {
            if (queueIndex > 0 || alreadyLoadedDownload != null) {
                1
            } else {
                null
            }
        } else {
            3
        }

        addDownload(context, request, stopReason)
    }

    /**
     * Called when network connection changes
     */
    override fun onNetworkConnectChanged(isWifiOrEthernet: Boolean) {
        // The argument is ignored and the connection is read again from connectManager; allowWan
        // also lets them go on. Only downloads stopped with reason 3 are restarted, so downloads
        // held with reason 1 or 2 stay where they are.
        if (allowWan || connectManager.isWifiOrEthernet()) {
            val downloads = downloads.values
                .filter {
                    it.state == Download.STATE_STOPPED
                            && it.stopReason == 3
                }

            // Re-adds the request without a stop reason, which lets it run again.
            downloads.forEach { addDownload(context, it.request) }
        } else if (!allowWan) {
            // In ExoPlayer, a download with a nonzero stop reason is in the stopped state, so
            // these queued items have none. Stopping them with 3 puts them in the set the branch
            // above restarts.
            val downloads = downloads.values
                .filter {
                    it.state == Download.STATE_DOWNLOADING
                            || it.state == Download.STATE_QUEUED
                }

            downloads.forEach {
                stopDownload(context, it.request.id, 3)
            }
        }
    }

    /**
     * Each of these three callbacks turns into a failed DownloadInfo with its own failure reason:
     * 6, 8 or FAILURE_REASON_UNKNOWN. The class also calls onLicenseLoadError itself when a
     * license fetch returns null.
     */
    override fun onLicenseLoadError(downloadableDrmContent: DownloadableDrmContent) {
        notifyError(
            downloadableContent = downloadableDrmContent,
            failureReason = 6
        )
    }

    override fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent) {
        notifyError(
            downloadableContent = downloadableContent,
            failureReason = 8
        )
    }

    override fun onUnexpectedError(downloadableContent: DownloadableDrmContent) {
        notifyError(
            downloadableContent = downloadableContent,
            failureReason = Download.FAILURE_REASON_UNKNOWN
        )
    }

    /**
     * Only the listeners hear about the error. The downloads map is left unchanged.
     */
    private fun notifyError(downloadableContent: DownloadableDrmContent, failureReason: Int) {
        val downloadInfo = getDownloadInfo(
            downloadableContent,
            Download.STATE_FAILED,
            failureReason
        )
        notifyDownloadListener(downloadInfo)
    }

    /**
     * After construction this listener is where downloads gets updated. toggleDownload also calls
     * it by hand after rewriting license data.
     */
    private val downloadManagerListener: DownloadManager.Listener =
        object : DownloadManager.Listener {

            @Suppress("MagicNumber")
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?,
            ) {
                // Restarting states are dropped. The map keeps its previous entry, and listeners
                // hear nothing until the next state arrives.
                if (download.state == Download.STATE_RESTARTING) return
                downloads[download.request.id] = download
                // Below 1% the percent truncates to 0, so getProgress may substitute the stored
                // value. The stored progress is not overwritten in this branch, so it keeps the
                // last reading of 1% or more.
                val downloadInfo = if (download.percentDownloaded.toInt() == 0) {
                    val progress = getProgress(download)
                    videoDownloadMapper.getDownloadInfo(
                        download = download,
                        networkType = connectManager.getConnectType(),
                        percentDownloaded = progress.percentDownloaded,
                        byteDownloaded = progress.bytesDownloaded
                    )
                } else {
                    videoDownloadMapper.getDownloadInfo(
                        download = download,
                        networkType = connectManager.getConnectType()
                    ).also {
                        updateLastProgress(download)
                    }
                }
                // Suppresses only one case: a queued item with stop reason 0 while nothing is
                // downloading. Every other change is sent, and the one-second ticker is restarted.
                if (downloadInfo.state != Download.STATE_QUEUED
                    || downloadInfo.stopReason != 0
                    || hasActiveDownloads()
                ) {
                    notifyDownloadListener(downloadInfo)
                    runUpdateActiveDownloadsTask()
                }
            }

            // Checks the mapped states of all downloads in the map.
            private fun hasActiveDownloads(): Boolean = getAllDownloadsInfo()
                .any { it.state == Download.STATE_DOWNLOADING }

            // Only the map is updated here. Listeners get no call from this method.
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                downloads.remove(download.request.id)
            }
        }

    /**
     * Cancels any pending tick, then after 1000 ms sends info for each downloading item. It
     * reschedules itself only while at least one item is downloading and one listener is
     * registered. Because every call pushes the tick back, a steady stream of onDownloadChanged
     * events delays it.
     */
    private fun runUpdateActiveDownloadsTask() {
        stateHandler.removeCallbacksAndMessages(null)
        stateHandler.postDelayed({
            val downloads = downloads.values
                .filter { it.state == Download.STATE_DOWNLOADING }
            val downloadsInfoList = downloads.map {
                // Uses the one-argument mapper, without the network type and without the
                // getProgress substitution.
                videoDownloadMapper.getDownloadInfo(it)
            }
            downloadsInfoList.forEach {
                notifyDownloadListener(it)
            }

            if (downloads.isNotEmpty() && dListeners.isNotEmpty()) runUpdateActiveDownloadsTask()
        }, 1000)
    }

    private fun notifyDownloadListener(downloadInfo: DownloadInfo) {
        dListeners.forEach { it.onDownloadChange(downloadInfo) }
    }

    /**
     * Passed to GetSizeHelper. It forwards each size result to whatever listeners are registered
     * when the result arrives.
     */
    private val contentSizeListener: UmaDownloadListener by lazy {
        object : UmaDownloadListener {
            override fun onDownloadSizeFetched(
                content: DownloadableContent,
                listQualitySize: List<QualitySize>?,
            ) {
                dListeners.forEach { it.onDownloadSizeFetched(content, listQualitySize) }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * downloadManagerListener and stateHandler above are already set. Moving this block higher
     * would register a null listener.
     */
    init {
        downloadManager.addListener(downloadManagerListener)
        connectManager.addListener(this)
        loadDownloads()
    }

    /**
     * Starts the ticker even when nothing is downloading. In that case it fires once and stops.
     */
    fun addListener(listener: UmaDownloadListener) {
        dListeners.add(listener)
        runUpdateActiveDownloadsTask()
    }

    fun removeListener(listener: UmaDownloadListener) {
        dListeners.remove(listener)
        // Cancels the ticker once the last listener leaves, so nothing keeps posting to the main
        // looper.
        if (dListeners.isEmpty()) stateHandler.removeCallbacksAndMessages(null)
    }

    /**
     * UmaInputContent is looked up directly by id key, DRM content by id or URI. A completed DRM
     * item whose license has expired or is missing gets a new license written into its stored
     * data. A completed Uma item in that state is resolved and loaded again through
     * downloadContent. A completed item with a current license is left alone. An unfinished item
     * is re-added with a stop reason from addDownload. Unknown content starts a new download.
     */
    fun toggleDownload(
        content: DownloadableContent,
        downloadRequest: UmaDownloadRequest,
        queueIndex: Int,
    ) {
        VideoDownloadService.setUserNotification(downloadRequest.notification)
        val download: Download? =
            if (content is UmaInputContent) {
                val downloadable = content

                downloads[downloadable.id]
            } else if (content is DownloadableDrmContent) {
                val downloadable = content

                downloads.values
                    .firstOrNull {
                        it.request.id == downloadable.id || isEquals(
                            it.request.uri,
                            downloadable.uri
                        )
                    }
            } else {
                null
            }

        val downloadInfo = download?.let {
            getDownloadInfo(it.request.id)
        }

        // Missing info or a missing licenseFoulDate counts as not current. A licenseFoulDate one
        // second in the future gives true.
        val isLicenseActual = downloadInfo?.licenseFoulDate?.let {
            it > System.currentTimeMillis()
        } ?: false

        if (download?.state == Download.STATE_COMPLETED && content is DownloadableDrmContent && !isLicenseActual) {
            val licenseLoaded = content
            val oldData = download.request.data
            // The request data is parsed as DownloadData JSON in the default charset. The copy
            // below replaces only license and licenseFoulDate and keeps every other field.
            val uploadedDownloadData = gson.fromJson(
                oldData.toString(charset = Charset.defaultCharset()),
                DownloadData::class.java
            )
            val licenseInfo = licenseDownloadHelper.getLicense(licenseLoaded)
            val licenseLoadSuccess = if (licenseInfo != null) {
                val newDownloadData = uploadedDownloadData.copy(
                    license = licenseInfo.license,
                    licenseFoulDate = licenseInfo.licenseFoulDate
                )
                val updatedDownload = videoDownloadMapper.getDownloadWithNewDownloadData(
                    download,
                    newDownloadData
                )
                (downloadManager.downloadIndex as? DefaultDownloadIndex)?.putDownload(updatedDownload)
                downloads[download.request.id] = updatedDownload
                // The index write above does not go through DownloadManager, so its listener is
                // invoked by hand to refresh the map and tell the listeners.
                downloadManagerListener.onDownloadChanged(downloadManager, updatedDownload, null)
                true
            } else {
                null
            }
            if (licenseLoadSuccess == null) {
                onLicenseLoadError(licenseLoaded)
            }
        } else if (download?.state == Download.STATE_COMPLETED && content is UmaInputContent && !isLicenseActual) {
            // downloadContent resolves the content to DRM and re-enters toggleDownload, which then
            // takes the DRM branch.
            downloadContent(
                downloadRequest,
                queueIndex,
                downloadable_ = content
            )
        } else if (download?.state == Download.STATE_COMPLETED) {
            return
        } else {
            if (download != null) {
                val request = download.request
                addDownload(request, queueIndex)
            } else {
                downloadContent(
                    downloadRequest,
                    queueIndex,
                    downloadable_ = content
                )
            }
        }
    }

    /**
     * Only an item in the downloading state with this id is stopped, with reason 2. Queued or
     * stopped items return false.
     */
    fun stop(id: String): Boolean {
        val download = downloads.values
            .any { it.state == Download.STATE_DOWNLOADING && it.request.id == id }

        if (!download) return false
        stopDownload(context, id, 2)
        return true
    }

    /**
     * Any download that is not completed, failed ones included, is re-added as queue index 0. It
     * gets stop reason null, or 1 if another item is downloading, or 3 off Wi-Fi.
     */
    fun resume(id: String) {
        val download = downloads.values
            .firstOrNull { it.request.id == id && it.state != Download.STATE_COMPLETED }
        val request = download?.request
        if (request != null) addDownload(request, 0)
    }

    fun delete(content: UmaInputContent) = delete(content.id)

    fun delete(content: DownloadableDrmContent) {
        val download: Download? = downloads[content.uri.toString()]
        val id = download?.request?.id
        if (id != null) deleteDownload(context, id)
    }

    fun delete(id: String) {
        val download = downloads.values
            .firstOrNull { it.request.id == id }
        val downloadId = download?.request?.id
        if (downloadId != null) deleteDownload(context, downloadId)
    }

    fun deleteDownloads() {
        deleteDownloads(context)
    }

    /**
     * A completed download answers from its stored byte count, with quality Int.MAX_VALUE when no
     * quality type is given. If the byte count is null, listeners get a null list. Other content
     * is sized from the network, and for Uma input only the first polled item is tried as
     * DrmContent.
     */
    fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        val downloadInfo: DownloadInfo? = getDownloadInfo(content.id)
        if (downloadInfo?.state == Download.STATE_COMPLETED) {
            val bytes: Long? = downloadInfo.byteDownloaded
            val positionQuality = qualityType ?: Int.MAX_VALUE

            val result: MutableList<QualitySize>? = bytes?.let {
                mutableListOf(
                    QualitySize(
                        qualityType = positionQuality,
                        size = it
                    )
                )
            }

            dListeners.forEach {
                it.onDownloadSizeFetched(content, result)
            }
        } else if (content is UmaInputContent) {
            // The config is set on the shared interactor before each load, so it stays as the last
            // caller left it.
            val providerConfig = content.providerConfig ?: ProviderConfig.default()
            umaInteractor.providerConfig = providerConfig

            UmaDownloadProvider(umaInteractor).load(
                umaInputContent = content,
                onSuccess = { contents: UmaContentList, _: String? ->
                    val drmContent = contents.poll() as? DrmContent
                    if (drmContent != null) {
                        getVideoByteSize(drmContent, qualityType)
                    } else {
                        notifySizeFetchError(content)
                    }
                },
                onFailure = { error: UserError? ->
                    Utils.print("Ошибка получения ума контента ${error?.getTitle(context)}")
                    notifySizeFetchError(content)
                }
            )
        } else if (content is DownloadableDrmContent) {
            getVideoByteSize(content, qualityType)
        } else {
            notifySizeFetchError(content)
        }
    }

    private fun notifySizeFetchError(
        content: DownloadableContent,
    ) {
        dListeners.forEach {
            it.onDownloadSizeFetched(content, null)
        }
    }

    /**
     * Creates a new GetSizeHelper for each request. The result comes back through
     * contentSizeListener.
     */
    fun getVideoByteSize(content: DownloadableDrmContent, qualityType: Int?) {
        val params = DownloadParams.Builder()
            .setVideoDownloadableContent(content)
            .setQualityType(qualityType)
            .setListener(contentSizeListener)
            .build()

        GetSizeHelper(
            context = context,
            dataSourceFactory = dataSourceFactory
        )
            .requestByteSize(params = params)
    }

    /**
     * The cursor is closed by use. On IOException the entries read so far stay in the map. Entries
     * already in the map are never cleared, only overwritten by id.
     */
    private fun loadDownloads() {
        try {
            downloadManager.downloadIndex.getDownloads()
                .use { loadedDownloads ->
                    while (loadedDownloads.moveToNext()) {
                        val download = loadedDownloads.download
                        downloads[download.request.id] = download
                        updateLastProgress(download)
                    }
                }
        } catch (e: IOException) {
            Utils.printError(e, "Failed to query downloads")
        }
    }

    /**
     * Stores the current values unconditionally, even 0, which is why onDownloadChanged calls it
     * only at 1% or more.
     */
    private fun updateLastProgress(download: Download) {
        val progress = DownloadProgress().apply {
            bytesDownloaded = download.bytesDownloaded
            percentDownloaded = download.percentDownloaded
        }
        lastDownloadProgresses.put(download.request.id, progress)
    }

    /**
     * For Uma input, the content list is fetched and its first DrmContent goes back through
     * toggleDownload. For DRM content, support is checked, a license is fetched and
     * StartDownloadHelper starts the download. Any other type is reported as a failure.
     */
    private fun downloadContent(
        downloadRequest: UmaDownloadRequest,
        queueIndex: Int,
        downloadable_: DownloadableContent,
    ) {
        val forLoadDownload = downloadable_
        if (forLoadDownload is UmaInputContent) {
            val contentUma = forLoadDownload

            val providerConfig = contentUma.providerConfig ?: ProviderConfig.default()
            umaInteractor.providerConfig = providerConfig

            UmaDownloadProvider(umaInteractor).load(
                umaInputContent = contentUma,
                onSuccess = onSuccess@{ videoDownloadableContent: UmaContentList, link: String? ->
                    // Takes the first DRM content of the list; remembers the last polled one otherwise
                    var lastContent: Content? = null
                    while (videoDownloadableContent.size > 0) {
                        val availableContent = videoDownloadableContent.poll() ?: continue
                        lastContent = availableContent
                        if (availableContent is DrmContent) {
                            val drmContent = availableContent
                            downloadRequest.thumbUrl = link
                            // The provider link is stored as thumbUrl on the caller's request
                            // object before re-entry, and the loop ends at the first DRM item.
                            toggleDownload(drmContent, downloadRequest, queueIndex)
                            return@onSuccess
                        }
                    }
                    // When no DRM item is found, the error info is built from the last polled
                    // item. An empty list reports the Uma input itself as failed.
                    if (lastContent != null) {
                        notifyDownloadListener(getDownloadInfoForOnlyDrmAndUmaError(lastContent))
                    } else {
                        UmaErrorType(0, 1).toUserError()
                        notifyDownloadListener(
                            getDownloadInfo(
                                contentUma,
                                Download.STATE_FAILED
                            )
                        )
                    }
                },
                onFailure = { error: UserError? ->
                    notifyDownloadListener(
                        getDownloadInfo(
                            contentUma,
                            Download.STATE_FAILED
                        )
                    )
                }
            )
        } else if (forLoadDownload is DownloadableDrmContent) {
            val content = forLoadDownload
            // Unsupported content is reported with failure reason 7, and no license or download is
            // attempted.
            if (!isContentSupported(content)) {
                notifyDownloadListener(
                    getDownloadInfo(
                        content,
                        Download.STATE_FAILED,
                        7
                    )
                )
                return
            }
            val licenseInfo = licenseDownloadHelper.getLicense(content)

            val licenseLoadSuccess = (licenseInfo == null).not()
            if (!licenseLoadSuccess) {
                onLicenseLoadError(content)
            }
            // The helper gets this class as its StartDownloadListener for error callbacks, and
            // addDownload so that the queue and network stop-reason rules also apply to new
            // requests.
            StartDownloadHelper(context, dataSourceFactory, this, gson)
                .load(
                    DownloadParams.Builder()
                        .setVideoDownloadableContent(content)
                        .setQualityType(downloadRequest.qualityType)
                        .setQueueInfo(
                            QueueInfo(
                                queueId = downloadRequest.queueId,
                                queueIndex = queueIndex,
                            )
                        )
                        .setThumbUrl(downloadRequest.thumbUrl)
                        .setData(downloadRequest.data)
                        .setAddDownload(this::addDownload)
                        .setLicenseInfo(licenseInfo = licenseInfo)
                        .build()
                )
        } else {
            notifyDownloadListener(
                getDownloadInfoForOnlyDrmAndUmaError(forLoadDownload)
            )
        }
    }

    /**
     * Nothing happens when the id is unknown or the mapper returns null. Otherwise the new data is
     * written to the index, and the whole index is read back into the map, with no listener
     * notification.
     */
    fun updateDownloadData(id: String, data: ByteArray?) {
        val download = downloads.values
            .firstOrNull {
                it.request.id == id
            } ?: return
        val downloadNewData = videoDownloadMapper.getUpdatedDownload(download, data) ?: return
        val downloadIndex = downloadManager.downloadIndex
        if (downloadIndex is DefaultDownloadIndex) {
            downloadIndex.putDownload(downloadNewData)
            loadDownloads()
        }
    }
}
