/*
 * Manages offline video downloads by putting domain use cases, a settings repository and the
 * player download manager behind one interface. A shared main-thread coroutine scope drives the
 * downloaded-content state flow, the background deletes and the listener that re-applies download
 * requirements after each configuration change. Starting or reloading a download runs a fixed
 * chain: network check, authorization, subscription, age-permission and mobile-data checks, then
 * content preparation with one device-activation retry, then the hand-off to the download manager.
 * Failures along that chain are either thrown as StartDownloadException subtypes or end the call
 * silently with a plain return. Pause, resume, metadata updates and settings pass straight through
 * to the download manager or the repository.
 */
package gpm.tnt_premier.features.downloads.renritec

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.scheduler.Requirements
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import gpm.tnt_premier.features.downloads.renritec.data.PremierDownloadRepository
import gpm.tnt_premier.features.downloads.renritec.domain.ActivateDeviceForDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.AttachToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.AuthorizeUserForDownloadIfNeededUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.CreateDownloadedMetadataUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.DeleteDownloadUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetAllDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetDownloadableContentUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetDownloadableDevicesUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.GetPermissionToDownloadFromRknUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.PurchaseSubscriptionIfNeededUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.RemoveDownloadableDeviceUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.UpdateOfflineLicenseUseCase
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContent
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableContentResult
import gpm.tnt_premier.features.downloads.renritec.domain.model.DownloadableDevice
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.base.player.quality.VideoQuality
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.PlayerDownloadException
import ru.renritec.player.offline.core.PlayerDownloadManager

@OptIn(UnstableApi::class)
internal class PremierVideoDownloadManagerImpl(
    getAllDownloadedContentUseCase: GetAllDownloadedContentUseCase,

    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val repository: PremierDownloadRepository,

    internal val downloadService: PlayerDownloadService,
    private val downloadManager: PlayerDownloadManager,
    private val connectivityManager: ConnectivityManager,

    private val deleteDownloadUseCase: DeleteDownloadUseCase,
    private val updateOfflineLicenseUseCase: UpdateOfflineLicenseUseCase,
    private val getDownloadableDevicesUseCase: GetDownloadableDevicesUseCase,
    private val getDownloadableContentUseCase: GetDownloadableContentUseCase,
    private val removeDownloadableDeviceUseCase: RemoveDownloadableDeviceUseCase,
    private val createDownloadedMetadataUseCase: CreateDownloadedMetadataUseCase,
    private val activateDeviceForDownloadUseCase: ActivateDeviceForDownloadUseCase,
    private val getAllowDownloadOnMobileDataUseCase: GetAllowDownloadOnMobileDataUseCase,
    private val purchaseSubscriptionIfNeededUseCase: PurchaseSubscriptionIfNeededUseCase,
    private val getPermissionToDownloadFromRknUseCase: GetPermissionToDownloadFromRknUseCase,
    private val attachToAlreadyDownloadedContentUseCase: AttachToAlreadyDownloadedContentUseCase,
    private val authorizeUserForDownloadIfNeededUseCase: AuthorizeUserForDownloadIfNeededUseCase,

    ) : PremierVideoDownloadManager {

    /**
     * SupervisorJob keeps one failed child, such as a failed delete, from cancelling the other
     * jobs in the scope. Main.immediate runs the work on the main thread, and runs it at once when
     * the caller is already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Built once from the use case inside the shared scope. Every lookup and bulk operation below
     * reads its current value.
     */
    override val allDownloadedContent: StateFlow<List<PremierDownloadedVideo>> =
        getAllDownloadedContentUseCase(scope)

    /**
     * The map reads allowDownloadOnMobileData when each event arrives, so the requirement reflects
     * the setting at that moment, not at subscription time.
     */
    init {
        // re-apply download requirements on every configuration change: 1 when mobile data is allowed, else 2
        repository
            .onConfigurationChangedEvent
            .map { if (allowDownloadOnMobileData) 1 else 2 }
            .onEach { requirements -> downloadService.setRequirements(Requirements(requirements)) }
            .launchIn(scope)
    }

    override fun cancelAllDownloads() {
        // Only downloading, queued or paused entries are removed, so finished downloads stay.
        // runCatching swallows each failure, so one failed removal does not stop the loop over the
        // rest.
        allDownloadedContent
            .value
            .filter { it.content.state.isDownloading || it.content.state.isQueued || it.content.state.isPaused }
            .forEach { video ->
                runCatching { downloadManager.removeDownload(video.videoId.toDownloadKey()) }
            }
    }

    override fun deleteAllVideos(forAllProfiles: Boolean) {
        scope.launch {
            // The list is captured once and passed unchanged to every delete call, so each call
            // sees the full pre-delete list even while the state flow updates behind it.
            val downloads = allDownloadedContent.value
            downloads.forEach { video ->
                deleteDownloadUseCase(video.videoId, downloads, forAllProfiles)
            }
        }
    }

    /**
     * Launches and returns at once, so the entry can still be in allDownloadedContent right after
     * this call.
     */
    override fun deleteDownload(videoId: String, forAllProfiles: Boolean) {
        scope.launch {
            deleteDownloadUseCase(videoId, allDownloadedContent.value, forAllProfiles)
        }
    }

    override suspend fun getActiveDownloadableDevices(): Result<List<DownloadableDevice>> {
        return getDownloadableDevicesUseCase()
    }

    /**
     * Linear search over the current snapshot. Returns null when the id was never downloaded or
     * has already been removed.
     */
    override fun getDownloadedContent(videoId: String): PremierDownloadedVideo? {
        return allDownloadedContent.value.find { it.videoId == videoId }
    }

    /**
     * Stored only in the repository. The requirements listener in init applies the change on the
     * next configuration event, not on this set.
     */
    override var allowDownloadOnMobileData: Boolean
        get() = repository.allowDownloadOnMobileData
        set(value) {
            repository.allowDownloadOnMobileData = value
        }

    override var lastDownloadQuality: VideoQuality
        get() = repository.lastDownloadQuality
        set(value) {
            repository.lastDownloadQuality = value
        }

    override var useLastDownloadQuality: Boolean
        get() = repository.useLastDownloadQualityForAll
        set(value) {
            repository.useLastDownloadQualityForAll = value
        }

    override val offlineDataSourceFactory: DataSource.Factory
        get() = downloadService.playerDataSourceFactoryInstance

    override val onConfigurationChangedEvent: Flow<Unit>
        get() = repository.onConfigurationChangedEvent

    override fun isNetworkAvailable(): Boolean = connectivityManager.isNetworkAvailable()

    override fun pauseDownload(videoId: String) {
        downloadManager.pauseDownload(videoId.toDownloadKey())
    }

    /**
     * Reload uses the metadata stored with the existing download. A video with no entry ends the
     * call silently instead of throwing.
     */
    override suspend fun reloadDownload(videoId: String, screen: String) {
        val metadata = getDownloadedContent(videoId)?.metadata ?: return

        // Only the network check throws. The gates below end the call silently when their use case
        // returns false.
        if (!isNetworkAvailable()) {
            throw StartDownloadException.NetworkNotAvailableException()
        }

        if (!authorizeUserForDownloadIfNeededUseCase()) return

        // The second id is the series id from the stored metadata, where startDownload passes
        // film.id. A standalone film with no series info passes null.
        if (!purchaseSubscriptionIfNeededUseCase(videoId, metadata.tvSeriesInfo?.id, screen)) return

        if (!getPermissionToDownloadFromRknUseCase(metadata.ageRestriction)) return

        if (!getAllowDownloadOnMobileDataUseCase()) return

        // No attach check runs here, because the entry already exists and is being fetched again.
        val downloadable = prepareDownloadableContent(videoId)

        startDownloadContent(
            videoId = videoId,
            content = downloadable,
            metadata = metadata
        )
    }

    override suspend fun removeDownloadableDevice(deviceId: String): Boolean {
        return removeDownloadableDeviceUseCase(deviceId)
    }

    override fun resumeDownload(videoId: String) {
        downloadManager.resumeDownload(videoId.toDownloadKey())
    }

    override fun resumeFailedDownload(videoId: String) {
        downloadManager.resumeFailedDownload(videoId.toDownloadKey())
    }

    override suspend fun startDownload(film: Film, filmVideo: FilmVideo, screen: String) {
        // A video without an id cannot form a download key, so it is reported as a preparation
        // failure.
        val videoId = filmVideo.id ?: throw StartDownloadException.FailedToPrepareDownloadException()

        if (!isNetworkAvailable()) {
            throw StartDownloadException.NetworkNotAvailableException()
        }

        // check auth
        if (!authorizeUserForDownloadIfNeededUseCase()) return

        // check subscription
        if (!purchaseSubscriptionIfNeededUseCase(videoId, film.id, screen)) return

        // get rkn permission
        if (!getPermissionToDownloadFromRknUseCase(film.getAgeRestriction())) return

        // The order matters: every check that can prompt the user runs before any content is
        // fetched.
        if (!getAllowDownloadOnMobileDataUseCase()) return

        // True means the video is already downloaded and has been linked, so nothing new is
        // prepared or started.
        if (attachToAlreadyDownloadedContentUseCase(videoId)) return

        val downloadable = prepareDownloadableContent(videoId)

        // Metadata is built only after preparation succeeds, because it needs the prepared
        // content.
        val metadata = createDownloadedMetadataUseCase(videoId, film, filmVideo, downloadable)

        startDownloadContent(
            videoId = videoId,
            content = downloadable,
            metadata = metadata
        )
    }

    /**
     * Writes the serialized metadata over the data of the existing download that has the same key.
     * Runs synchronously on the caller's thread.
     */
    override fun updateDownloadMetadata(videoId: String, metadata: PremierDownloadedVideoMetadata) {
        val data = serializer.serialize(metadata)
        downloadManager.updateDownloadData(videoId.toDownloadKey(), data)
    }

    override suspend fun updateOfflineLicense(videoId: String): Boolean {
        return updateOfflineLicenseUseCase(videoId)
    }

    private suspend fun prepareDownloadableContent(videoId: String): DownloadableContent {
        // Example: if the first result says the device is not activated and activation succeeds,
        // the content is fetched a second time. If activation fails, the first result stays and
        // ends in the else branch.
        var result = getDownloadableContentUseCase(videoId)
        if (result.isDeviceNotActivated()) {
            // device not activated - try to activate it and prepare for download again
            val isDeviceActivated = activateDeviceForDownloadUseCase()
            if (isDeviceActivated) {
                result = getDownloadableContentUseCase(videoId)
            }
        }

        // Success yields the content and NotAvailable maps to its own exception. Every other
        // result, including a device that is still not activated, becomes
        // FailedToPrepareDownloadException.
        return when (result) {
            is DownloadableContentResult.Success -> result.content
            is DownloadableContentResult.NotAvailable -> {
                throw StartDownloadException.ContentNotAvailableForDownloadException()
            }

            else -> {
                throw StartDownloadException.FailedToPrepareDownloadException()
            }
        }
    }

    private suspend fun startDownloadContent(
        videoId: String,
        content: DownloadableContent,
        metadata: PremierDownloadedVideoMetadata
    ) {
        // Turns player download errors into StartDownloadException subtypes, so callers only deal
        // with that one family.
        try {
            val mediaItem = content.asDownloadableMediaItem()
            downloadManager.startDownloadVideo(
                videoId.toDownloadKey(),
                mediaItem,
                null,
                metadata,
                true,
                true
            )
        } catch (e: CancellationException) {
            // On the JVM, the coroutine CancellationException is this same class. Rethrowing it
            // keeps coroutine cancellation from being turned into a preparation failure by the
            // Throwable branch below.
            throw e
        } catch (e: PlayerDownloadException.LowStorageException) {
            // The catch order matters: each specific player exception must come before the
            // Throwable branch, or it would be reported as a generic failure.
            throw StartDownloadException.LowStorageException()
        } catch (e: PlayerDownloadException.TracksSelectionCancelled) {
            // cancelled
            return
        } catch (e: PlayerDownloadException.LiveContentUnsupportedException) {
            throw StartDownloadException.LiveContentUnsupportedException()
        } catch (e: Throwable) {
            // Any other error, including one from building the media item, is reported as a
            // generic preparation failure.
            throw StartDownloadException.FailedToPrepareDownloadException()
        }
    }
}
