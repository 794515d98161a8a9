/*
 * Coordinates offline downloads: starting and restarting them, deleting them per profile or for
 * every profile, and renewing their Widevine offline license. Lookups read the current value of
 * the flows in `downloadsFlowProvider`, so each call sees a fresh snapshot rather than cached
 * state. Starting and restarting run the same sequence: network, user and mobile-data checks, then
 * `fetchDownloadableContent`, then metadata is saved, and finally the media item goes to
 * `PremierDownloadManager`. Any failure is passed to `DownloadErrorHandler` and rethrown, and
 * analytics always pairs `ItemPreparingStarted` with `ItemPreparingCompleted` in `finally`.
 * Deletions are launched on `backgroundScope`, so the public delete methods return before any work
 * is done.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContent
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.events.DownloadAnalyticsEvent
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentResult
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import gpm.tnt_premier.features.downloads.impl.domain.utils.logDownloadableContentResult
import gpm.tnt_premier.features.downloads.impl.domain.utils.logMethodCall
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadContentInteractor(
    private val backgroundScope: CoroutineScope,
    private val downloadManager: PremierDownloadManager,
    private val downloadsFlowProvider: PremierDownloadsFlowProvider,
    private val downloadMetadataInteractor: DownloadMetadataInteractor,
    private val downloadNetworkManager: DownloadNetworkInteractor,
    private val downloadRequirementsInteractor: DownloadRequirementsInteractor,
    private val downloadErrorHandler: DownloadErrorHandler,
    private val downloadAnalyticsTracker: DownloadAnalyticsTracker,
    private val credentialHolder: CredentialHolder,
) {

    /**
     * Read again on every access from the unscoped content list, as opposed to
     * `profileDownloadContentList`; `deleteAllDownloads` compares the two lists.
     */
    private val downloadContentList: List<PremierDownloadContent>
        get() = downloadsFlowProvider.downloadContentListFlow.value

    private val profileDownloadContentList: List<PremierDownloadContent>
        get() = downloadsFlowProvider.profileDownloadContentListFlow.value

    /**
     * Searches only the profile-scoped item list and returns the first entry with a matching
     * `videoId`, or null if the current profile has no such item.
     */
    fun getDownloadItem(videoId: String): DownloadItem? {
        return downloadsFlowProvider.profileDownloadItemsListFlow.value
            .firstOrNull { it.videoId == videoId }
    }

    /**
     * Unlike `getDownloadItem`, this searches the unscoped content list, so it can find a download
     * that the current profile's list lacks.
     */
    fun getDownloadedContent(videoId: String): PremierDownloadContent? {
        return downloadsFlowProvider.downloadContentListFlow.value
            .firstOrNull { it.videoId == videoId }
    }

    /**
     * Returns true if download is ready to be played, false otherwise
     */
    fun isDownloadAvailable(id: String): Boolean {
        // An unknown id counts as unavailable instead of throwing.
        val downloadItem = getDownloadItem(id) ?: return false
        // One timestamp is used for both checks, so they judge the same instant.
        val now = System.currentTimeMillis()

        val licenseExpired = downloadItem.isLicenseExpired(now)
        val wasTimeShiftedBack = downloadItem.wasTimeShiftedBack(now)
        // Both checks must be false to return true: a license that has not expired still blocks
        // playback if `wasTimeShiftedBack` reports true.
        return !licenseExpired && !wasTimeShiftedBack
    }

    fun refreshDownloads() {
        logMethodCall("updateLastOpenTime")

        // Fire-and-forget: the caller returns before any expired download is removed.
        backgroundScope.launch {
            deleteAllExpiredDownloads(System.currentTimeMillis())
        }
    }

    /**
     * Deletes downloads with an expired license for all profiles.
     */
    private suspend fun deleteAllExpiredDownloads(currentTimeMillis: Long) {
        logMethodCall("deleteAllExpiredDownloads")

        // Passing `true` removes each expired download entirely, whatever profiles are attached to
        // it.
        downloadsFlowProvider.downloadContentListFlow.value
            .filter { it.metadata.isLicenseExpired(currentTimeMillis) }
            .forEach { content ->
                deleteDownloadForProfile(content.videoId, true)
            }
    }

    suspend fun updateDownloadSize(videoId: String, downloadSizeBytes: Long) {
        val metadata = downloadMetadataInteractor.getMetadata(videoId)
        // Missing metadata is only logged and the size is dropped; nothing is thrown.
        if (metadata == null) {
            downloadsLogger.message("Failed to update file size for the download $videoId")
            return
        }
        // `copy` keeps every other metadata field and replaces only `sizeBytes`.
        val updatedMetadata = metadata.copy(sizeBytes = downloadSizeBytes)
        downloadMetadataInteractor.saveMetadata(videoId, updatedMetadata)
    }

    /**
     * Activate user pro device and try to get download url
     */
    @Throws(
        StartDownloadException.ContentNotAvailableForDownloadException::class,
        StartDownloadException.DeviceIsNotActivatedException::class,
        StartDownloadException.GetDownloadContentRequestFailedException::class,
    )
    /**
     * Makes at most two network requests: one, plus a single retry when activation succeeds.
     */
    suspend fun fetchDownloadableContent(videoId: String): DownloadableContentItem {
        var downloadableContentResult = downloadNetworkManager.getDownloadableContent(videoId)
        logDownloadableContentResult(downloadableContentResult)

        // Activate the device if it is not activated yet
        if (downloadableContentResult.isDeviceNotActivated) {
            downloadsLogger.debug("Going to activate the device...")
            val isActivated = downloadRequirementsInteractor.activateDeviceForDownload()

            downloadsLogger.debug("Activate device result $isActivated")
            // If activation fails, the result stays `DeviceNotActivated` and ends in
            // `DeviceIsNotActivatedException` below.
            if (isActivated) {
                downloadableContentResult = downloadNetworkManager.getDownloadableContent(videoId)
                logDownloadableContentResult(downloadableContentResult)
            }
        }

        // Maps each non-success result to a distinct `StartDownloadException`, so callers can tell
        // the causes apart.
        return when (val result = downloadableContentResult) {
            is DownloadableContentResult.DeviceNotActivated -> {
                throw StartDownloadException.DeviceIsNotActivatedException()
            }
            is DownloadableContentResult.NotAvailable -> {
                throw StartDownloadException.ContentNotAvailableForDownloadException()
            }
            is DownloadableContentResult.Failed -> {
                throw StartDownloadException.GetDownloadContentRequestFailedException(result.cause)
            }
            is DownloadableContentResult.Success -> {
                // Only the first returned item is used, and `first()` throws
                // `NoSuchElementException` if the content list is empty.
                val content = result.content.first()
                downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemPreparingDataReceived(content))
                content
            }
        }
    }

    /**
     * Перезапуск закачки фильма.
     *
     * При рестарте дорожки метаданные обновляются.
     * Список существующих в DownloadManager закачек также обновляется.
     */
    @Throws(StartDownloadException::class)
    suspend fun reloadDownload(videoId: String) {
        logMethodCall("reloadDownload", videoId)

        try {
            downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemPreparingStarted(videoId))

            // Returning here for an unknown id still goes through `finally`, so
            // `ItemPreparingCompleted` is reported even though nothing was reloaded.
            val downloadedContent = getDownloadedContent(videoId) ?: return
            val existedMetadata = downloadedContent.metadata
            // The checks run before the network fetch, so a failed requirement aborts the reload
            // before any request is sent.
            downloadRequirementsInteractor.checkNetworkRequirements()
            // For a reload, the film id comes from the stored series info and may be null.
            downloadRequirementsInteractor.checkUserRequirements(
                isClickedFromContentCard = false,
                videoId = videoId,
                filmId = existedMetadata.tvSeriesInfo?.id,
                ageRestriction = existedMetadata.ageRestriction,
            )
            downloadRequirementsInteractor.checkAllowDownloadOnMobileData()
            val downloadableContent = fetchDownloadableContent(videoId)
            // The stored metadata is saved back unchanged instead of being rebuilt, unlike in
            // `startDownload`, which creates fresh metadata.
            downloadMetadataInteractor.saveMetadata(videoId, existedMetadata)
            downloadManager.addMediaItemToDownloadManager(
                videoId = videoId,
                mediaItem = downloadableContent.asMediaItem(),
                additionalData = existedMetadata,
            )
        } catch (throwable: Throwable) {
            // The original throwable is rethrown after handling, so callers see the real cause and
            // not the wrapping `PrepareDownloadException`.
            downloadsLogger.message("Failed to reload a download for videoId $videoId")
            downloadErrorHandler.handleError(
                DownloadException.PrepareDownloadException(throwable)
            )
            throw throwable
        } finally {
            reportItemPreparingCompleted(videoId)
        }
    }

    /**
     * Prepare to download a video
     */
    @Throws(StartDownloadException::class)
    suspend fun startDownload(film: Film, filmVideo: FilmVideo) {
        logMethodCall("startDownload", filmVideo.id)

        try {
            // A null id becomes an `IllegalArgumentException`, which takes the same catch path;
            // `finally` then reports completion with a null id.
            val videoId = filmVideo.id ?: throw IllegalArgumentException("videoId is null")
            downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemPreparingStarted(videoId))

            downloadRequirementsInteractor.checkNetworkRequirements()
            downloadRequirementsInteractor.checkUserRequirements(
                isClickedFromContentCard = true,
                videoId = videoId,
                filmId = film.id,
                ageRestriction = film.getAgeRestriction(),
            )
            downloadRequirementsInteractor.checkAllowDownloadOnMobileData()
            // The interactor passes itself in. A true result aborts the start through an
            // exception, which also reaches the error handler.
            val isAttachedToAlreadyDownloadedContent =
                downloadRequirementsInteractor.attachDownloadToAlreadyDownloadedContent(videoId, this)
            if (isAttachedToAlreadyDownloadedContent) {
                throw StartDownloadException.DownloadIsAttachedToAlreadyDownloadedContentException()
            }

            val downloadableContent = fetchDownloadableContent(videoId)
            // New metadata is built from the film, the video and the fetched content, then handed
            // to the manager as additional data.
            val metadata = downloadMetadataInteractor.createMetadata(videoId, film, filmVideo, downloadableContent)
            downloadManager.addMediaItemToDownloadManager(videoId, downloadableContent.asMediaItem(), metadata)
        } catch (throwable: Throwable) {
            downloadsLogger.message("Failed to prepare a download for videoId=${filmVideo.id}")
            downloadErrorHandler.handleError(
                DownloadException.PrepareDownloadException(throwable)
            )
            throw throwable
        } finally {
            reportItemPreparingCompleted(filmVideo.id)
        }
    }

    /**
     * Public, and also called from `finally` in both `startDownload` and `reloadDownload`, so
     * every prepare attempt ends with exactly one completion event.
     */
    fun reportItemPreparingCompleted(videoId: String?) {
        downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemPreparingCompleted(videoId))
    }

    fun deleteAllDownloads(forAllProfiles: Boolean) {
        logMethodCall("deleteAllDownloads, forAllProfiles=${forAllProfiles}")

        backgroundScope.launch {
            // Both lists are captured once when the coroutine starts; downloads that change later
            // in the loop are not seen.
            val downloadsList = downloadContentList
            val profileDownloadsList = profileDownloadContentList

            // Example: the full list holds {A, B} and the profile list holds {A}. With
            // `forAllProfiles` false, only A is processed and may just be detached. With true,
            // both A and B are removed entirely.
            downloadsList.forEach { download ->
                val isDownloadInaccessible = profileDownloadsList.none {
                    it.videoId == download.videoId
                }

                // A download missing from the current profile's list is left untouched unless
                // forAllProfiles is true.
                if (!forAllProfiles && isDownloadInaccessible) return@forEach
                deleteDownloadForProfile(download.videoId, forAllProfiles)
            }
        }
    }

    /**
     * Asynchronous: the caller cannot observe completion or failure.
     */
    fun deleteDownload(videoId: String, forAllProfiles: Boolean) {
        logMethodCall("deleteDownload, forAllProfiles=${forAllProfiles}")

        backgroundScope.launch {
            deleteDownloadForProfile(videoId, forAllProfiles)
        }
    }

    /**
     * Decides between removing a download from disk and only detaching the current profile from
     * it.
     */
    private suspend fun deleteDownloadForProfile(videoId: String, forAllProfiles: Boolean) {
        val curMetadata = downloadMetadataInteractor.getMetadata(videoId)
        if (curMetadata == null) {
            downloadsLogger.message("Failed to delete a download for $videoId")
            return
        }
        // Example: `profileIds` is [p1, p2], the current profile is p1, and `forAllProfiles` is
        // false. The else branch then saves `attachedProfileIds` as [p2]. With one or zero ids,
        // the download is removed entirely.
        if (forAllProfiles || curMetadata.profileIds.size <= 1) {
            downloadManager.removeDownload(videoId)
            // Runs in backgroundScope with nobody to tell, so a failed metadata write is only logged
            runCatching { downloadMetadataInteractor.deleteMetadata(videoId) }.onFailure(downloadsLogger::error)
            // This is logged even when deleting the metadata failed, because that failure is only
            // logged.
            downloadsLogger.debug("Download $videoId has been deleted")
        } else {
            // The current profile is read at deletion time; it is not captured when the coroutine
            // is launched.
            val curProfileId = credentialHolder.profileID
            val newMetadata = curMetadata.copy(
                attachedProfileIds = curMetadata.profileIds.filter { it != curProfileId }
            )
            // As with deletion, a failed metadata write is only logged, and the download stays
            // attached to this profile.
            runCatching { downloadMetadataInteractor.saveMetadata(videoId, newMetadata) }.onFailure(downloadsLogger::error)

            downloadsLogger.debug("Download $videoId has been deleted for a current profile")
        }
    }

    /**
     * Update a license for a current download.
     */
    suspend fun updateDownloadOfflineLicense(videoId: String): Boolean {
        logMethodCall("updateOfflineLicense", videoId)

        // Missing metadata or a blank stored license URL yields false without ever calling the
        // download manager.
        val metadata = downloadMetadataInteractor.getMetadata(videoId) ?: return false
        val licenseUrl = metadata.licenseUrl
        if (licenseUrl.isNullOrBlank()) {
            return false
        }
        // Builds a Widevine DRM configuration from the stored license URL; the result of the
        // renewal is whatever boolean the manager returns.
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(Uri.parse(licenseUrl))
            .build()

        return downloadManager.updateDownloadOfflineLicense(videoId, drmConfiguration)
    }


}
