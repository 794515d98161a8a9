/*
 * Routes download analytics events to their handling. Lifecycle events update
 * DownloadAnalyticsDataHolder at once on the caller's thread. An Error event takes a snapshot of
 * that holder and sends it with the error to the Renritec tracker in a background coroutine.
 * Errors treated as user cancellations are not sent.
 */
package gpm.tnt_premier.features.downloads.impl.analytics

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.analytics.events.DownloadAnalyticsEvent
import gpm.tnt_premier.features.downloads.impl.analytics.renritec.RenritecAnalyticsDownloadTracker
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DownloadAnalyticsTracker(
    private val downloadAnalyticsDataHolder: DownloadAnalyticsDataHolder,
    private val renritecAnalyticsDownloadTracker: RenritecAnalyticsDownloadTracker,
) {

    /**
     * The IO dispatcher runs report calls off the caller's thread. SupervisorJob keeps one failed
     * report from cancelling the scope for later reports. The handler logs exceptions thrown
     * inside launched reports.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, error ->
        downloadsLogger.error(error)
    })

    fun onEvent(event: DownloadAnalyticsEvent) {
        downloadsLogger.debug(message = "DownloadAnalyticsEvent $event")

        when (event) {
            is DownloadAnalyticsEvent.ItemPreparingStarted -> {
                downloadAnalyticsDataHolder.onDownloadItemPreparingStarted(event.videoId)
            }

            is DownloadAnalyticsEvent.ItemPreparingCompleted -> {
                downloadAnalyticsDataHolder.onDownloadItemPreparingCompleted()
            }

            is DownloadAnalyticsEvent.ItemPreparingDataReceived -> {
                downloadAnalyticsDataHolder.onItemPreparingDataReceived(event.preparingData)
            }

            is DownloadAnalyticsEvent.ItemDownloadingStarted -> {
                downloadAnalyticsDataHolder.onItemDownloadingStarted(event.downloadItem)
            }

            is DownloadAnalyticsEvent.ItemDownloadingCompleted -> {
                downloadAnalyticsDataHolder.onDownloadCompleted(event.videoId)
            }

            is DownloadAnalyticsEvent.Error -> {
                val error = event.error
                // Taken on the calling thread before launch, so the report shows the state when
                // the error arrived, not after later events.
                val dataSnapshot = downloadAnalyticsDataHolder.getDownloadAnalyticsDataSnapshot()
                // Only the cause of a PrepareDownloadException is examined. Any other error gives
                // null, which fails both checks below, so that error is reported.
                val startDownloadException = (error as? DownloadException.PrepareDownloadException)?.cause
                val isCancelledByUser =
                    startDownloadException is StartDownloadException.NetworkNotAvailableException
                            || startDownloadException is StartDownloadException.TracksSelectionCancelledException

                // For example, a PrepareDownloadException caused by NetworkNotAvailableException
                // makes isCancelledByUser true, so nothing is sent.
                if (!isCancelledByUser) {
                    scope.launch {
                        renritecAnalyticsDownloadTracker.trackError(
                            downloadAnalyticsData = dataSnapshot,
                            error = error
                        )
                    }
                }
            }
        }
    }
}
