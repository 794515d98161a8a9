/*
 * Implements DownloadFeature as a thin facade in which each call forwards to one collaborator with
 * no extra logic. Pause, resume and cancel actions go to the download manager. Start, reload,
 * delete, license, lookup and refresh go to the content interactor. Device listing and removal go
 * to the network interactor, and the list and status streams come from the flow provider. The
 * settings, quality and storage interactors are exposed directly, and the media3 offline data
 * source factory comes from the download service.
 */
package gpm.tnt_premier.features.downloads.impl

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadVideoQualityInteractor
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import kotlin.jvm.Throws

/**
 * The media3 UnstableApi opt-in is needed because the class exposes a media3 DataSource.Factory.
 */
@OptIn(UnstableApi::class)
class DownloadFeatureImpl(
    private val premierDownloadService: PremierDownloadService,
    private val premierDownloadManager: PremierDownloadManager,
    private val downloadsFlowProvider: PremierDownloadsFlowProvider,
    private val downloadContentInteractor: DownloadContentInteractor,
    private val downloadNetworkManager: DownloadNetworkInteractor,
    private val downloadSettingsInteractor: DownloadSettingsInteractor,
    private val downloadVideoQualityInteractor: DownloadVideoQualityInteractor,
    override val downloadStorageInteractor: DownloadStorageInteractor,
) : DownloadFeature {
    /**
     * Re-read from the provider on every access rather than stored in a field of this class.
     */
    override val downloadItemsListFlow: StateFlow<List<DownloadItem>>
        get() = downloadsFlowProvider.profileDownloadItemsListFlow
    /**
     * Returns the injected settings interactor under the manager name that DownloadFeature
     * declares.
     */
    override val downloadSettingsManager: DownloadSettingsInteractor
        get() = downloadSettingsInteractor
    override val downloadVideoQualityManager: DownloadVideoQualityInteractor
        get() = downloadVideoQualityInteractor
    override val downloadItemsStatusUpdateFlow: Flow<DownloadItem>
        get() = downloadsFlowProvider.profileDownloadItemsStatusUpdateFlow
    /**
     * Taken from the download service each time it is read. Nothing is cached here.
     */
    override val offlineDataSourceFactory: DataSource.Factory
        get() = premierDownloadService.offlineDataSourceFactory

    override fun isDownloadAvailable(videoId: String): Boolean {
        return downloadContentInteractor.isDownloadAvailable(videoId)
    }

    /**
     * The annotation records StartDownloadException for Java callers. Whether it is raised depends
     * on DownloadContentInteractor.
     */
    @Throws(StartDownloadException::class)
    override suspend fun startDownload(film: Film, filmVideo: FilmVideo) {
        downloadContentInteractor.startDownload(film, filmVideo)
    }

    /**
     * Pause and resume go straight to the download manager, bypassing the content interactor.
     */
    override fun pauseDownload(videoId: String) {
        premierDownloadManager.pauseDownload(videoId)
    }

    override fun resumeDownload(videoId: String) {
        premierDownloadManager.resumeDownload(videoId)
    }

    /**
     * Same exception contract as startDownload. Reloading is handled by the content interactor,
     * not the manager.
     */
    @Throws(StartDownloadException::class)
    override suspend fun reloadDownload(videoId: String) {
        downloadContentInteractor.reloadDownload(videoId)
    }

    /**
     * forAllProfiles is passed through unchanged, so the interactor alone decides which entries
     * are deleted.
     */
    override fun deleteDownloadedVideo(videoId: String, forAllProfiles: Boolean) {
        downloadContentInteractor.deleteDownload(videoId, forAllProfiles)
    }

    override fun deleteAllDownloadedVideos(forAllProfiles: Boolean) {
        downloadContentInteractor.deleteAllDownloads(forAllProfiles)
    }

    /**
     * Failures arrive inside the Result supplied by the network interactor rather than being
     * thrown here.
     */
    override suspend fun getDownloadDevices(): Result<List<DownloadDeviceItem>> {
        return downloadNetworkManager.getDownloadableDevices()
    }

    /**
     * Returns the network interactor's Boolean outcome unchanged.
     */
    override suspend fun removeDownloadDevice(deviceId: String): Boolean {
        return downloadNetworkManager.removeDownloadableDevice(deviceId)
    }

    /**
     * Returns the content interactor's Boolean result unchanged.
     */
    override suspend fun updateDownloadOfflineLicense(videoId: String): Boolean {
        return downloadContentInteractor.updateDownloadOfflineLicense(videoId)
    }

    /**
     * Returns null whenever the content interactor does. The same holds for getDownloadedContent
     * below.
     */
    override fun getDownloadItem(videoId: String): DownloadItem? {
        return downloadContentInteractor.getDownloadItem(videoId)
    }

    override fun getDownloadedContent(videoId: String): PremierDownloadContent? {
        return downloadContentInteractor.getDownloadedContent(videoId)
    }

    /**
     * Kept separate from resumeDownload because the manager exposes its own method for failed
     * downloads.
     */
    override fun resumeFailedDownload(videoId: String) {
        premierDownloadManager.resumeFailedDownload(videoId)
    }

    /**
     * Bulk actions delegate to the manager with no per-item filtering in this class.
     */
    override fun pauseAllDownloads() {
        premierDownloadManager.pauseAllDownloads()
    }

    override fun resumeAllDownloads() {
        premierDownloadManager.resumeAllDownloads()
    }

    override fun cancelAllDownloads() {
        premierDownloadManager.cancelAllDownloads()
    }

    /**
     * Refresh goes through the content interactor, not the flow provider that backs the exposed
     * streams.
     */
    override fun refreshDownloads() {
        downloadContentInteractor.refreshDownloads()
    }
}
