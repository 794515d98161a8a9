/*
 * Wraps a Media3 DownloadManager and its DownloadService behind the PlayerDownloadManager API.
 * Starting a download prepares a DownloadHelper for the media item, fetches an offline license,
 * applies track selection on the main dispatcher and builds a request. The request is sent to the
 * service only if it has stream keys and its size estimate fits in free storage. Pause, resume and
 * remove calls become service commands addressed by a content id built from the DownloadKey. Known
 * downloads live in the `downloads` map and are published as a StateFlow list. A listener and a
 * cache refresh are set up at construction, and another refresh is launched after each direct
 * write to the download index.
 */
package ru.renritec.player.offline.impls.manager

import android.content.Context
import android.os.StatFs
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valvovia.DownloadCacheRefresher
import valvovia.DownloadListener
import ru.renritec.player.offline.core.DownloadTrackSelector
import ru.renritec.player.offline.core.DownloadWrapper
import ru.renritec.player.offline.core.OfflineLicenseFetcher
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadException
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.core.PlayerDownloadManager.DownloadKey
import ru.renritec.player.offline.utils.awaitResumeToApplication
import ru.renritec.player.offline.utils.buildDownloadRequest
import ru.renritec.player.offline.utils.calculateEstimateTotalSize
import ru.renritec.player.offline.utils.copy
import ru.renritec.player.offline.utils.createDownloadHelper
import ru.renritec.player.offline.utils.getContentDurationMs
import ru.renritec.player.offline.utils.downloadKey
import ru.renritec.player.offline.utils.getTracksSafely
import ru.renritec.player.offline.utils.prepareOrThrowPlayerDownloadException
import ru.renritec.player.offline.utils.setSelectionParametersForAllPeriods
import ru.renritec.player.offline.utils.use

/**
 * Opts into Media3's unstable API because DownloadHelper, DownloadIndex and the DownloadService
 * commands used throughout are marked with it.
 */
@OptIn(UnstableApi::class)
internal class PlayerDownloadManagerImpl(
    private val context: Context,
    private val trackSelector: DownloadTrackSelector,
    private val licenseFetcher: OfflineLicenseFetcher,
    private val exoDownloadManager: DownloadManager,
    private val downloadDirectoryPath: String,
    private val defaultHlsAudioBitrate: Int,
    private val defaultRenderersFactory: RenderersFactory?,
    private val playerDataSourceFactory: DataSource.Factory,
    private val exoDownloadServiceClass: Class<out DownloadService>,
) : PlayerDownloadManager {

    /**
     * Keyed by DownloadKey.keyValue, as the lookups in hasDownload, resumeFailedDownload and
     * updateDownloadData show; a concurrent map because it is touched from the IO scope as well as
     * from callers' threads.
     */
    internal val downloads = ConcurrentHashMap<String, Download>()
    /**
     * The index the Media3 manager persists into; updateDownloadData and updateOfflineLicense
     * write to it directly.
     */
    internal val downloadIndex = exoDownloadManager.downloadIndex
    /**
     * Has no replay, so events emitted while nobody collects terminalDownloadEvent are not
     * delivered later.
     */
    internal val terminalDownloadEvents = MutableSharedFlow<PlayerDownloadManager.TerminalDownloadEvent>()
    private val _downloadContentList = MutableStateFlow<List<PlayerDownloadContent>>(listOf())
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(context = Dispatchers.IO + SupervisorJob())

    /**
     * The listener is registered before the first refresh is launched, so changes reported by the
     * manager after construction are not missed.
     */
    init {
        exoDownloadManager.addListener(DownloadListener(this))
        scope.launch { DownloadCacheRefresher(this@PlayerDownloadManagerImpl).refresh() }
    }

    override val terminalDownloadEvent: SharedFlow<PlayerDownloadManager.TerminalDownloadEvent>
        get() = terminalDownloadEvents.asSharedFlow()

    override val downloadContentList: StateFlow<List<PlayerDownloadContent>>
        get() = _downloadContentList.asStateFlow()

    /**
     * The title is turned into UTF-8 bytes through a string template, so a null title yields the
     * bytes of the text "null", not null data.
     */
    override suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        forceLoad: Boolean,
        inForeground: Boolean,
    ) = startDownloadVideo(
        key = key,
        mediaItem = mediaItem,
        data = Util.getUtf8Bytes("${mediaItem.mediaMetadata.title}"),
        forceLoad = forceLoad,
        inForeground = inForeground,
    )

    override suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        forceLoad: Boolean,
        inForeground: Boolean,
    ) = startDownloadVideo(
        key = key,
        mediaItem = mediaItem,
        data = data,
        additionalData = null,
        forceLoad = forceLoad,
        inForeground = inForeground,
    )

    /**
     * Fills in the constructor defaults for the HLS audio bitrate and the renderers factory, then
     * delegates to the full overload.
     */
    override suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        additionalData: Any?,
        forceLoad: Boolean,
        inForeground: Boolean,
    ) = startDownloadVideo(
        key = key,
        mediaItem = mediaItem,
        data = data,
        additionalData = additionalData,
        forceLoad = forceLoad,
        inForeground = inForeground,
        hlsAudioBitrate = defaultHlsAudioBitrate,
        renderersFactory = defaultRenderersFactory,
    )

    override suspend fun startDownloadVideo(
        key: DownloadKey,
        mediaItem: MediaItem,
        data: ByteArray?,
        additionalData: Any?,
        forceLoad: Boolean,
        inForeground: Boolean,
        hlsAudioBitrate: Int,
        renderersFactory: RenderersFactory?,
    ) {
        // Failed and removing downloads count as absent in hasDownload, so they can be started
        // again without forceLoad.
        if (!forceLoad && hasDownload(key)) {
            throw PlayerDownloadException.ContentAlreadyProcessedException()
        }

        val downloadHelper = createDownloadHelper(
            context = context,
            mediaItem = mediaItem,
            dataSourceFactory = playerDataSourceFactory,
            renderersFactory = renderersFactory,
        )

        downloadHelper.use {
            // Preparation must come first, because the helper's period count and tracks read below
            // exist only after the helper is prepared.
            downloadHelper.prepareOrThrowPlayerDownloadException()
            val drmConfiguration = mediaItem.localConfiguration?.drmConfiguration
            val playerDownloadLicenseData = licenseFetcher.fetch(
                data,
                key.videoId,
                additionalData,
                downloadHelper,
                drmConfiguration,
                playerDataSourceFactory,
            )
            val tracks = downloadHelper.getTracksSafely()
            // With zero periods, or when the selector reports no content, no selection is applied.
            // The empty-streamKeys check below then decides whether the call fails.
            if (downloadHelper.periodCount != 0 && trackSelector.willHaveContent(tracks)) {
                val trackSelectionParameters = trackSelector.select(
                    tracks,
                    key.videoId,
                    additionalData,
                    hlsAudioBitrate,
                    downloadHelper.getContentDurationMs(),
                )

                // Only applying the parameters is switched to the main dispatcher; computing the
                // selection stays on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    downloadHelper.setSelectionParametersForAllPeriods(trackSelectionParameters)
                }
            }

            // License data replaces the caller's data only when its isAffectsPlayerDownloadData
            // flag is set; otherwise the passed data, possibly null, is stored.
            val downloadContentData = playerDownloadLicenseData
                ?.takeIf { it.isAffectsPlayerDownloadData }
                ?.updatedPlayerDownloadContentData
                ?: data

            val downloadRequest = downloadHelper.buildDownloadRequest(
                id = key.toKeyString(),
                data = downloadContentData,
                license = playerDownloadLicenseData?.licenseKeySetId,
            )

            // Checks run in order: missing tracks are reported before storage. Example: an
            // estimate of 3 GB against 2 GB available on the download directory's filesystem
            // throws LowStorageException.
            when {
                downloadRequest.streamKeys.isEmpty() -> {
                    throw PlayerDownloadException.TracksForDownloadingNotFoundException()
                }

                downloadHelper.calculateEstimateTotalSize(hlsAudioBitrate) > StatFs(downloadDirectoryPath).availableBytes -> {
                    throw PlayerDownloadException.LowStorageException()
                }

                else -> {
                    // For a foreground request, sending is held until awaitResumeToApplication
                    // returns, so the service is started afterwards with foreground set to true.
                    if (inForeground) {
                        awaitResumeToApplication()
                    }
                    DownloadService.sendAddDownload(
                        /* context = */
                        context,
                        /* clazz = */
                        exoDownloadServiceClass,
                        /* downloadRequest = */
                        downloadRequest,
                        /* foreground = */
                        inForeground,
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the whole list from a snapshot of the map on each call. List order follows map
     * iteration, not the order downloads were added.
     */
    internal fun updateDownloadContentList() {
        val downloadContentList = downloads.values.map { download ->
            PlayerDownloadContent(download, exoDownloadManager)
        }
        _downloadContentList.update { downloadContentList }
    }

    /**
     * Searches the published list, not the map, so the result reflects the last
     * updateDownloadContentList call.
     */
    override fun getDownloadContent(key: DownloadKey): PlayerDownloadContent? {
        return downloadContentList.value.firstOrNull { contentData ->
            val videoId = contentData.download.downloadKey.keyValue
            videoId == key.keyValue
        }
    }

    /**
     * True for every state except failed and removing; false when the key is unknown, since a null
     * state fails the first test.
     */
    override fun hasDownload(key: DownloadKey): Boolean {
        return downloads.get(key.keyValue)?.state.let { state ->
            state != null && state != Download.STATE_FAILED && state != Download.STATE_REMOVING
        }
    }

    override fun pauseAllDownloads(inForeground: Boolean) {
        DownloadService.sendPauseDownloads(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* foreground = */
            inForeground,
        )
    }

    /**
     * Any stop reason other than Download.STOP_REASON_NONE halts the download but keeps it;
     * resumeDownload clears the reason.
     */
    override fun pauseDownload(key: DownloadKey, inForeground: Boolean) {
        DownloadService.sendSetStopReason(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* contentId = */
            key.toKeyString(),
            /* stopReason = */
            1,
            /* foreground = */
            inForeground,
        )
    }

    /**
     * The local map is emptied at once, but updateDownloadContentList is not called here, so the
     * published list still holds the old entries.
     */
    override fun removeAllDownloads(inForeground: Boolean) {
        DownloadService.sendRemoveAllDownloads(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* foreground = */
            inForeground,
        )
        downloads.clear()
    }

    /**
     * Unlike removeAllDownloads, this leaves the local map untouched.
     */
    override fun removeDownload(key: DownloadKey, inForeground: Boolean) {
        DownloadService.sendRemoveDownload(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* contentId = */
            key.toKeyString(),
            /* foreground = */
            inForeground,
        )
    }

    override fun resumeAllDownloads(inForeground: Boolean) {
        DownloadService.sendResumeDownloads(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* foreground = */
            inForeground,
        )
    }

    override fun resumeDownload(key: DownloadKey, inForeground: Boolean) {
        DownloadService.sendSetStopReason(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* contentId = */
            key.toKeyString(),
            /* stopReason = */
            Download.STOP_REASON_NONE,
            /* foreground = */
            inForeground,
        )
    }

    /**
     * Unknown keys and downloads being removed are ignored. In any other state, the stored request
     * is sent to the service again as an add command.
     */
    override fun resumeFailedDownload(key: DownloadKey, inForeground: Boolean) {
        val download = downloads[key.keyValue] ?: return
        if (download.state == Download.STATE_REMOVING) {
            return
        }
        DownloadService.sendAddDownload(
            /* context = */
            context,
            /* clazz = */
            exoDownloadServiceClass,
            /* downloadRequest = */
            download.request,
            /* foreground = */
            inForeground,
        )
    }

    /**
     * Replaces only the data field through copy and writes it straight to the index, skipping the
     * Media3 manager. When the index is not a DefaultDownloadIndex, the call does nothing.
     */
    override fun updateDownloadData(
        key: DownloadKey,
        data: ByteArray?,
    ) {
        val download = downloads.get(key.keyValue) ?: return

        val update = download.copy(data = data)
        val downloadIndex = downloadIndex
        if (downloadIndex is DefaultDownloadIndex) {
            downloadIndex.putDownload(update)
            scope.launch { DownloadCacheRefresher(this@PlayerDownloadManagerImpl).refresh() }
            return
        }
    }

    /**
     * Rebuilds the media item from the stored content with the new DRM configuration, then fetches
     * a new license with a freshly prepared helper. An unknown key returns early.
     */
    override suspend fun updateOfflineLicense(
        key: DownloadKey,
        additionalData: Any?,
        drmConfiguration: MediaItem.DrmConfiguration?,
    ) {
        val downloadContent = getDownloadContent(key) ?: return

        val mediaItem = downloadContent.asMediaItem()
            .buildUpon()
            .setDrmConfiguration(drmConfiguration)
            .build()

        val downloadHelper = createDownloadHelper(
            context = context,
            mediaItem = mediaItem,
            dataSourceFactory = playerDataSourceFactory,
            renderersFactory = defaultRenderersFactory,
        )

        downloadHelper.use {
            downloadHelper.prepareOrThrowPlayerDownloadException()
            val playerDownloadLicenseData = licenseFetcher.fetch(
                downloadContent.data,
                key.videoId,
                additionalData,
                downloadHelper,
                drmConfiguration,
                playerDataSourceFactory,
            )

            // A null license result leaves the stored download unchanged. Otherwise both the key
            // set id and, if flagged, the content data are replaced.
            if (playerDownloadLicenseData != null) {
                val download = downloadContent.download

                val contentData = playerDownloadLicenseData
                    .takeIf { it.isAffectsPlayerDownloadData }
                    ?.updatedPlayerDownloadContentData
                    ?: downloadContent.data

                val update = download.copy(
                    data = contentData,
                    keySetId = playerDownloadLicenseData.licenseKeySetId,
                )
                val downloadIndex = downloadIndex
                if (downloadIndex is DefaultDownloadIndex) {
                    downloadIndex.putDownload(update)
                    scope.launch { DownloadCacheRefresher(this@PlayerDownloadManagerImpl).refresh() }
                }
            }
        }
    }

    /**
     * Video keys map to their bare videoId. Playlist keys map to the bytes of a DownloadWrapper
     * decoded with the platform default charset, so the id depends on that charset.
     */
    private fun DownloadKey.toKeyString(): String {
        return when (this) {
            is DownloadKey.Video -> videoId
            is DownloadKey.Playlist -> DownloadWrapper(
                videoId = videoId,
                playlistId = playlistId,
            ).toByteArray().toString(Charset.defaultCharset())
        }
    }

}
