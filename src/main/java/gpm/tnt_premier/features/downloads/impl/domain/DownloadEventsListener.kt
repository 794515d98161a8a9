package gpm.tnt_premier.features.downloads.impl.domain

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download

import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@OptIn(UnstableApi::class)
internal class DownloadEventsListener(
    private val scope: CoroutineScope,
    private val premierDownloadService: PremierDownloadService,
    private val renritecDownloadManagerProvider: RenritecDownloadManagerProvider,
    private val downloadSettingsInteractor: DownloadSettingsInteractor,
    private val downloadsFlowProvider: PremierDownloadsFlowProvider,
    private val downloadAnalyticsTracker: DownloadAnalyticsTracker,
    private val downloadErrorHandler: DownloadErrorHandler
) {

    /**
     * Each call launches three more collectors in scope, so it should run only once; they stay
     * active until scope is cancelled.
     */
    fun init() {
        observeOnAllowDownloadOnMobileDataChanges()

        renritecDownloadManagerProvider.get().terminalDownloadEvent.onEach(::handleTerminalDownloadEvent).launchIn(scope)

        downloadsFlowProvider.profileDownloadItemsStatusUpdateFlow.onEach(::handleNothingDownloadsItemsStatuses).launchIn(scope)
    }

    private fun observeOnAllowDownloadOnMobileDataChanges() {
        downloadSettingsInteractor.onConfigurationChangedEvent
            .map {
                // The event carries no value; the current setting is read again on every change.
                val allow = downloadSettingsInteractor.allowDownloadOnMobileData
                // 1 while downloading over mobile data is allowed, otherwise 2
                when (allow) {
                    true -> 1
                    false -> 2
                }
            }
            .onEach { requirements ->
                premierDownloadService.onConfigurationChanged(requirements)
            }
            .launchIn(scope)
    }

    private suspend fun handleNothingDownloadsItemsStatuses(profileDownloadItemsStatuses: List<ProfileDownloadItemStatus>) {
        // Only NOTHING items are handled; when none match, the service is not called.
        val nothingProfileDownloadItemsStatuses = profileDownloadItemsStatuses.filter { it.itemStatus == DownloadStatus.NOTHING }
        if (nothingProfileDownloadItemsStatuses.isNotEmpty()) {
            // One profile id is passed per matching item, so a profile with several such items
            // appears more than once.
            premierDownloadService.removeDownloads(nothingProfileDownloadItemsStatuses.map { it.profileId })
        }
    }

    private suspend fun handleTerminalDownloadEvent(terminalDownload: TerminalDownloadItem) {
        val profileId = terminalDownload.profileId
        val filmId = terminalDownload.videoId
        // Every terminal event is reported, whatever its state, before any retry is attempted.
        downloadAnalyticsTracker.sendTerminalDownloadEvent(profileId, filmId, terminalDownload.contentType, terminalDownload.state)
        // A failed download is added again for the same profile and film, with the add running
        // inside the error handler's block.
        if (terminalDownload.state == Download.STATE_FAILED) {
            downloadErrorHandler.handleDownloadActivationError(block = {
                premierDownloadService.addDownload(profileId, filmId)
            })
        }
    }
}
