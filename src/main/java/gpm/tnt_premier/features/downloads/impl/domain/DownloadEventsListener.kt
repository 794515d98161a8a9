/*
 * Turns download-related events into side effects. A settings change updates the download
 * service's network requirements. An item that starts downloading is reported to analytics.
 * Terminal events from the SDK manager are logged, sent to the error handler and reported to
 * analytics. Nothing is collected until init() runs, and each call launches three more collectors
 * in the injected scope, so a second call would handle every event twice. Handlers run in that
 * scope's context, which DownloadsModule sets to the main dispatcher.
 */
package gpm.tnt_premier.features.downloads.impl.domain

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.scheduler.Requirements

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.analytics.events.DownloadAnalyticsEvent
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import ru.renritec.player.offline.core.PlayerDownloadManager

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

    fun init() {
        observeOnAllowDownloadOnMobileDataChanges()

        // get() is called once here, so only the manager returned at init time is observed. Each
        // terminal event goes to handleTerminalDownloadEvent.
        renritecDownloadManagerProvider.get().terminalDownloadEvent.onEach(::handleTerminalDownloadEvent).launchIn(scope)

        // Every status update for the profile's items is checked, but only DOWNLOADING leads to an
        // analytics event.
        downloadsFlowProvider.profileDownloadItemsStatusUpdateFlow.onEach(::handleDownloadItemStatusUpdate).launchIn(scope)
    }

    /**
     * The payload of the configuration event is ignored, and the current setting is read again for
     * each event. For example, with allowDownloadOnMobileData false the map yields 2, and the
     * service receives Requirements(2).
     */
    private fun observeOnAllowDownloadOnMobileDataChanges() {
        downloadSettingsInteractor.onConfigurationChangedEvent
            .map {
                val allow = downloadSettingsInteractor.allowDownloadOnMobileData
                // Requirements.NETWORK (1) while downloading over mobile data is allowed, otherwise
                // Requirements.NETWORK_UNMETERED (2)
                when (allow) {
                    true -> 1
                    false -> 2
                }
            }
            .onEach { requirements ->
                premierDownloadService.setRequirements(Requirements(requirements))
            }
            .launchIn(scope)
    }

    private fun handleDownloadItemStatusUpdate(downloadItem: DownloadItem) {
        // An item whose status has just become DOWNLOADING is reported as the current downloading
        // item; other status changes are not tracked here.
        if (downloadItem.status == DownloadStatus.DOWNLOADING) {
            downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemDownloadingStarted(downloadItem))
        }
    }

    /**
     * As a suspending handler inside onEach, it runs one event at a time, so a slow handleError
     * delays the later terminal events.
     */
    private suspend fun handleTerminalDownloadEvent(event: PlayerDownloadManager.TerminalDownloadEvent) {
        when (event) {
            is PlayerDownloadManager.TerminalDownloadEvent.Completed -> {
                downloadsLogger.message("Download completed for videoId ${event.videoId}")
            }

            is PlayerDownloadManager.TerminalDownloadEvent.Failed -> {
                // Wraps the SDK exception in a DownloadException whose message names the video,
                // which is the type the error handler accepts.
                val error = DownloadException.ProgressDownloadException(
                    event.exception,
                    "Download failed for videoId ${event.videoId}",
                )
                downloadErrorHandler.handleError(error)
            }
        }
        // This runs after both branches, so ItemDownloadingCompleted is tracked even for a failed
        // download whose error already went to the error handler.
        downloadAnalyticsTracker.onEvent(DownloadAnalyticsEvent.ItemDownloadingCompleted(event.videoId))
    }
}
