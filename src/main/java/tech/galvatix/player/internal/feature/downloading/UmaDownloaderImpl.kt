/*
 * Keeps a map of media3 Download records keyed by request id in step with a shared
 * DownloadManager, and turns each change into DownloadInfo for registered UmaDownloadListeners.
 * Records enter the map from the download index at construction and after data updates, and from
 * the manager's listener on each change; removals drop them. Starting a download first fetches a
 * license on a background executor, then returns to the main thread through a Handler to pass
 * parameters to the start helper, which adds the request back through startOrQueueDownload. Stop
 * reasons drive scheduling: 1 holds a download in the queue, 2 marks a user stop and 3 a network
 * block, and startNextQueued and the network listener clear them.
 */
package tech.galvatix.player.internal.feature.downloading

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.media3.database.DatabaseIOException
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper
import tech.galvatix.player.internal.feature.downloading.model.QueueInfo
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.convertToDownloadDataWorkaround
import tech.galvatix.player.internal.feature.downloading.video.getDownloadInfo
import tech.galvatix.player.internal.feature.downloading.video.getDownloadInfoForOnlyDrmAndUmaError
import tech.galvatix.player.internal.feature.downloading.video.isContentSupported
import tech.galvatix.player.internal.feature.downloading.video.isEquals
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.DownloadParams
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.GetSizeHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadHelper
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.StartDownloadListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Downloader written small on media3's offline API: one DownloadManager over a SimpleCache in the
 * download folder, fed through the downloader's start/size helpers, without the decompiled SDK's
 * Dagger graph and download service. DRM content is
 * downloaded from its own uri; content that must first be resolved by the UMA server is reported
 * as failed.
 */
internal class UmaDownloaderImpl(
    private val context: Context,
    downloadFolder: File,
    allowWan: Boolean,
) : UmaDownloader, StartDownloadListener {

    /**
     * Mutable copy of the constructor value; setAllowWan changes it and getMayDownload reads it.
     */
    private var allowWan: Boolean = allowWan

    /**
     * Downloaders built for the same folder path get the same engine, so they share one cache,
     * manager and executors.
     */
    private val engine: Engine = engineFor(context.applicationContext, downloadFolder)

    private val gson: Gson get() = engine.gson

    private val downloadManager: DownloadManager get() = engine.downloadManager

    private val connectManager = ConnectManager(context.applicationContext)

    private val downloadFilePath: String = downloadFolder.absolutePath

    private val videoDownloadMapper =
        VideoDownloadMapper(engine.gson, downloadFolder, CacheDirSpaceHelper(downloadFolder.path))

    private val licenseDownloadHelper = LicenseDownloadHelper(engine.httpDataSourceFactory)

    /**
     * Mirror of the manager's downloads, read by every lookup here; it only holds what the index
     * load or the manager listener has put in.
     */
    private val downloads = ConcurrentHashMap<String, Download>()

    /**
     * A CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove callbacks
     * while being notified.
     */
    private val listeners = CopyOnWriteArraySet<UmaDownloadListener>()

    /**
     * License results come back on the executor thread and are posted here so that the map, the
     * index and the listeners are updated on the main thread.
     */
    private val mainHandler = Handler(context.mainLooper)

    private val downloadManagerListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // Restarts are neither stored nor reported.
            if (download.state == Download.STATE_RESTARTING) return
            downloads[download.request.id] = download
            notifyListeners(videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType()))
            // Once a download completes, fails or stops, the next download waiting with stop
            // reason 1 can start.
            if (download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED ||
                download.state == Download.STATE_STOPPED
            ) startNextQueued()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            downloads.remove(download.request.id)
            startNextQueued()
        }
    }

    private val connectListener = object : ConnectManager.WifiChangeListener {
        override fun onNetworkConnectChanged(isWifiOrEthernet: Boolean) {
            // The else branch only stops downloads that are running or queued; downloads stopped
            // for any other reason keep that reason.
            if (getMayDownload()) {
                // Downloads stopped for the network (reason 3) go on when the network allows
                // downloads.
                downloads.values
                    .filter { it.state == Download.STATE_STOPPED && it.stopReason == 3 }
                    .forEach { downloadManager.setStopReason(it.request.id, Download.STOP_REASON_NONE) }
            } else if (!this@UmaDownloaderImpl.allowWan) {
                downloads.values
                    .filter { it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED }
                    .forEach { downloadManager.setStopReason(it.request.id, 3) }
            }
        }
    }

    init {
        // The folder is stored in preferences before anything else runs.
        PlayerPreferencesImpl.newInstance(context).downloadFolder = downloadFolder
        // The listener is added before the index is loaded and downloads resume, so no change
        // after loading is missed.
        downloadManager.addListener(downloadManagerListener)
        connectManager.addListener(connectListener)
        restoreDownloads()
        downloadManager.resumeDownloads()
        // Registers or unregisters the network receivers to match allowWan and applies the network
        // rule to the restored downloads at once.
        setAllowWan(allowWan)
    }

    override fun addCallback(listenerUma: UmaDownloadListener) {
        listeners.add(listenerUma)
    }

    override fun delete(id: String) {
        // Only the map is searched, so an id not yet loaded there is ignored.
        findDownloadById(id)?.let { downloadManager.removeDownload(it.request.id) }
    }

    override fun delete(content: DownloadableContent) {
        if (content is DownloadableDrmContent) {
            // DRM content is matched by id key first and by uri second, so a download stored under
            // another id but with the same uri is still removed.
            val download = downloads[content.id] ?: findDownloadByUri(content.uri)
            download?.let { downloadManager.removeDownload(it.request.id) }
        } else {
            delete(content.id)
        }
    }

    override fun deleteDownloads() {
        // Stored downloads are removed through the manager, and the map is cleared now instead of
        // waiting for each removal callback.
        downloadManager.removeAllDownloads()
        downloads.clear()
        // Notification channels and channelId exist from API 26, so older devices skip the
        // notification cleanup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.activeNotifications?.filter {
                it.notification.channelId == "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
            }?.forEach { notificationManager.cancel(it.id) }
        }
    }

    override fun download(umaDownloadRequest: UmaDownloadRequest) {
        // The position in the request becomes the queue index, so only the first content can start
        // at once and the rest are added held in the queue.
        umaDownloadRequest.contents.forEachIndexed { i, content ->
            toggleDownload(content, umaDownloadRequest, i)
        }
    }

    override fun getAllowWan(): Boolean {
        return allowWan
    }

    override fun getDownload(id: String): DownloadInfo? {
        // Falls back to the id in the normalized form that Uri.parse and toString give, for
        // downloads whose request id is a uri string.
        val download = findDownloadById(id) ?: downloads[Uri.parse(id).toString()] ?: return null
        return videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
    }

    override fun getDownload(content: DownloadableContent): DownloadInfo? {
        if (content !is DownloadableDrmContent) return getDownload(content.id)
        // A DRM download is looked up by uri first, then by its id.
        val download = findDownloadByUri(content.uri) ?: return getDownload(content.id)
        return videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
    }

    override fun getDownloads(): List<DownloadInfo> {
        val connectType = connectManager.getConnectType()
        return downloads.values.map { videoDownloadMapper.getDownloadInfo(it, connectType) }
    }

    override fun getDownloadsPath(): String {
        return downloadFilePath
    }

    override fun getMayDownload(): Boolean {
        return allowWan || connectManager.isWifiOrEthernet()
    }

    override fun isDownloaded(content: DownloadableContent): Boolean {
        val download = if (content is DownloadableDrmContent) findDownloadByUri(content.uri)
        else findDownloadById(content.id)
        // Counts only downloads that have not failed and report exactly 100 percent.
        return download != null && download.state != Download.STATE_FAILED && download.percentDownloaded == 100f
    }

    override fun removeCallback(listenerUma: UmaDownloadListener) {
        listeners.remove(listenerUma)
    }

    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        val downloadInfo = getDownload(content.id)
        // Completed content reports the bytes already downloaded, with no network call.
        if (downloadInfo != null && downloadInfo.state == Download.STATE_COMPLETED) {
            // With no quality given the size is reported under Int.MAX_VALUE.
            val size = listOf(QualitySize(qualityType ?: Int.MAX_VALUE, downloadInfo.byteDownloaded))
            listeners.forEach { it.onDownloadSizeFetched(content, size) }
            return
        }
        if (content is DownloadableDrmContent) {
            // Relays the helper's result to every registered listener.
            val sizeListener = object : UmaDownloadListener {
                override fun onDownloadSizeFetched(
                    content: DownloadableContent,
                    qualitySizes: List<QualitySize>?
                ) {
                    listeners.forEach { it.onDownloadSizeFetched(content, qualitySizes) }
                }
            }
            val params = DownloadParams.Builder()
                .withVideoDownloadableContent(content)
                .withQualityType(qualityType)
                .withListener(sizeListener)
                .build()
            GetSizeHelper(context, engine.cacheDataSourceFactory).requestByteSize(params)
            return
        }
        // Content other than DRM content gets null sizes.
        listeners.forEach { it.onDownloadSizeFetched(content, null) }
    }

    override fun resume(id: String) {
        // A completed download is never restarted here.
        val download = downloads.values.find {
            it.request.id == id && it.state != Download.STATE_COMPLETED
        }
        if (download != null) {
            // Queue index 0 still leaves it queued if another download is running, or stopped if
            // the network forbids downloads.
            startOrQueueDownload(download.request, 0)
        }
    }

    override fun resume(content: DownloadableContent) {
        resume(content.id)
    }

    override fun setAllowWan(value: Boolean) {
        allowWan = value
        // With WAN allowed the network no longer matters, so the receivers are unregistered.
        if (value) connectManager.unregisterReceivers()
        else connectManager.registerReceivers()
        connectListener.onNetworkConnectChanged(connectManager.isWifiOrEthernet())
    }

    override fun setMayDownload(value: Boolean) {
    }

    override fun stop(id: String) {
        val download = downloads.values.find {
            // Only a download in the downloading state is stopped; a queued one keeps its state.
            it.state == Download.STATE_DOWNLOADING && it.request.id == id
        } ?: return
        // 2 - stopped by the user
        downloadManager.setStopReason(download.request.id, 2)
    }

    override fun stop(content: DownloadableContent) {
        stop(content.id)
    }

    @Throws(DatabaseIOException::class)
    override fun updateDownloadData(id: String, data: ByteArray?) {
        val download = findDownloadById(id) ?: return
        val newDownload = videoDownloadMapper.getUpdatedDownload(download, data)
        (downloadManager.downloadIndex as? WritableDownloadIndex)?.let {
            it.putDownload(newDownload)
            restoreDownloads()
        }
    }

    override fun onLicenseLoadError(
        downloadableDrmContent: DownloadableDrmContent,
        umaErrorType: UmaErrorType
    ) {
        // The content gets a failed DownloadInfo with code 6, then listeners get the error type.
        notifyListeners(downloadableDrmContent.getDownloadInfo(Download.STATE_FAILED, 6))
        listeners.forEach { it.onDrmLicenceDownloadError(umaErrorType) }
    }

    override fun onUnexpectedError(downloadableContent: DownloadableDrmContent) {
        notifyListeners(downloadableContent.getDownloadInfo(Download.STATE_FAILED, 1))
    }

    override fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent) {
        notifyListeners(downloadableContent.getDownloadInfo(Download.STATE_FAILED, 8))
    }

    /**
     * Starts or continues the download of [content]; an existing unfinished download goes on
     * with its own request, and a completed DRM download whose license has run out gets a new one.
     */
    private fun toggleDownload(content: DownloadableContent, request: UmaDownloadRequest, queueIndex: Int) {
        val download = if (content is DownloadableDrmContent) {
            // Matches either the id or the uri, so content whose id changed still finds its
            // earlier download.
            downloads.values.find { it.request.id == content.id || it.request.uri isEquals content.uri }
        } else {
            downloads[content.id]
        }
        val licenseFoulDate = download?.let { getDownload(it.request.id)?.licenseFoulDate }
        // A missing expiry counts as expired; for example an expiry 10 000 ms after now is valid,
        // while one at or before now causes a renewal.
        val isLicenseValid = licenseFoulDate != null && licenseFoulDate > System.currentTimeMillis()
        // A completed download that is not DRM content, or whose license is still valid, needs
        // nothing, so no branch runs.
        when {
            download == null -> startDownload(content, request, queueIndex)
            download.state != Download.STATE_COMPLETED -> startOrQueueDownload(download.request, queueIndex)
            content is DownloadableDrmContent && !isLicenseValid -> renewLicense(download, content)
        }
    }

    /**
     * Fetches a new offline license for a completed download and stores it, with its expiry, in
     * the download's data.
     */
    private fun renewLicense(download: Download, content: DownloadableDrmContent) {
        engine.licenseExecutor.execute {
            // When no license comes back, nothing is stored or reported.
            val licenseInfo = licenseDownloadHelper.getLicense(content) ?: return@execute
            val downloadData = download.convertToDownloadDataWorkaround(gson).copy(
                license = licenseInfo.license,
                licenseFoulDate = licenseInfo.licenseFoulDate,
            )
            val newDownload = videoDownloadMapper.getDownloadWithNewDownloadData(download, downloadData)
            // The index, the map and the listeners are all updated together on the main thread.
            mainHandler.post {
                (downloadManager.downloadIndex as? WritableDownloadIndex)?.putDownload(newDownload)
                downloads[download.request.id] = newDownload
                notifyListeners(videoDownloadMapper.getDownloadInfo(newDownload, connectManager.getConnectType()))
            }
        }
    }

    private fun startDownload(content: DownloadableContent, request: UmaDownloadRequest, queueIndex: Int) {
        if (content !is DownloadableDrmContent) {
            // Only DRM content is downloaded; other content is reported as an error at once.
            notifyListeners(content.getDownloadInfoForOnlyDrmAndUmaError())
            return
        }
        if (!content.isContentSupported()) {
            notifyListeners(content.getDownloadInfo(Download.STATE_FAILED, 7))
            return
        }
        engine.licenseExecutor.execute {
            // The license may be null; it goes into the parameters as it is.
            val licenseInfo = licenseDownloadHelper.getLicense(content)
            mainHandler.post {
                val params = DownloadParams.Builder()
                    .withVideoDownloadableContent(content)
                    .withQualityType(request.qualityType)
                    .withQueueInfo(QueueInfo(request.queueId, queueIndex))
                    .withThumbUrl(request.thumbUrl)
                    .withData(request.data)
                    .withAddDownload(this::startOrQueueDownload)
                    .withLicenseInfo(licenseInfo)
                    .build()
                // The helper reports errors back through this class's StartDownloadListener
                // methods and adds the request through startOrQueueDownload.
                StartDownloadHelper(context, engine.cacheDataSourceFactory, this, gson).load(params)
            }
        }
    }

    private fun startOrQueueDownload(request: DownloadRequest, queueIndex: Int) {
        // At most one download runs at a time, because the manager allows one parallel download.
        val activeDownload = downloads.values.find { it.state == Download.STATE_DOWNLOADING }
        // 3 - not allowed on the current network, 1 - waiting in the queue
        val stopReason = when {
            // For example, queue index 2 gives 1, and queue index 0 while another id is
            // downloading also gives 1. The same id already downloading, or no active download,
            // gives no stop reason, unless the network rule gives 3 first.
            !getMayDownload() -> 3
            queueIndex > 0 || (activeDownload != null && activeDownload.request.id != request.id) -> 1
            else -> Download.STOP_REASON_NONE
        }
        // On a disallowed network the request is added stopped for the network.
        downloadManager.addDownload(request, stopReason)
    }

    private fun startNextQueued() {
        // Nothing starts while downloads are not allowed on the current network, or while any
        // download is running or queued.
        if (!getMayDownload()) return
        if (downloads.values.any { it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED }) return
        // Of the queued downloads, the one with the smallest startTimeMs starts first; for example
        // 1000 goes before 5000.
        downloads.values
            .filter { it.state == Download.STATE_STOPPED && it.stopReason == 1 }
            .minByOrNull { it.startTimeMs }
            ?.let { downloadManager.setStopReason(it.request.id, Download.STOP_REASON_NONE) }
    }

    private fun findDownloadById(id: String): Download? = downloads.values.firstOrNull { it.request.id == id }

    private fun findDownloadByUri(uri: Uri): Download? = downloads.values.firstOrNull { it.request.uri isEquals uri }

    private fun restoreDownloads() {
        try {
            // The cursor is closed by use even when reading throws.
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download = cursor.download
                    // Entries that are already in the map are replaced, but nothing is removed, so
                    // a record missing from the index stays in the map.
                    downloads[download.request.id] = download
                }
            }
        } catch (e: IOException) {
            // If reading fails, the map keeps the records read so far.
            Utils.printError(e, "Failed to query downloads")
        }
    }

    private fun notifyListeners(downloadInfo: DownloadInfo) {
        listeners.forEach { it.onDownloadChange(downloadInfo) }
    }

    /**
     * The cache, index and manager of one download folder. A SimpleCache locks its folder, so all
     * downloaders built for the same folder share one engine.
     */
    private class Engine(context: Context, downloadFolder: File) {
        /**
         * One engine is shared, so its downloaders all use the same Gson and executors.
         */
        val gson = Gson()
        /** Licenses are fetched here, off the main thread and apart from the download threads. */
        val licenseExecutor = Executors.newSingleThreadExecutor()
        /**
         * One database serves both the cache index and the download index.
         */
        private val databaseProvider = StandaloneDatabaseProvider(context)
        /**
         * The NoOpCacheEvictor never evicts, so downloaded media stays until its download is
         * removed.
         */
        private val cache = SimpleCache(downloadFolder, NoOpCacheEvictor(), databaseProvider)
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
        /**
         * The manager works on its own single-thread executor, and maxParallelDownloads = 1 lets
         * only one download run at a time.
         */
        val downloadManager = DownloadManager(context, databaseProvider, cache, httpDataSourceFactory, Executors.newSingleThreadExecutor())
            .apply { maxParallelDownloads = 1 }
    }

    private companion object {
        /**
         * Engines are keyed by absolute folder path and never removed, so an engine lasts as long
         * as the process.
         */
        private val engines = HashMap<String, Engine>()

        /**
         * Synchronized so that two downloaders built at the same time for one folder cannot both
         * create a SimpleCache on it.
         */
        @Synchronized
        fun engineFor(context: Context, downloadFolder: File): Engine =
            engines.getOrPut(downloadFolder.absolutePath) { Engine(context, downloadFolder) }
    }
}
