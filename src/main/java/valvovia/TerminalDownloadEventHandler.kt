/*
 * Reacts to a finished download on behalf of a DownloadEventsListener, using that listener's
 * errorHandler and analyticsTracker.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.analytics.events.DownloadAnalyticsEvent
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.DownloadException
import gpm.tnt_premier.features.downloads.impl.domain.utils.downloadsLogger
import ru.renritec.player.offline.core.PlayerDownloadManager

private suspend fun DownloadEventsListener.handleTerminalDownloadEvent(event: PlayerDownloadManager.TerminalDownloadEvent) {
    when (event) {
        is PlayerDownloadManager.TerminalDownloadEvent.Completed -> {
            downloadsLogger.message("Download completed for videoId ${event.videoId}")
        }

        is PlayerDownloadManager.TerminalDownloadEvent.Failed -> {
            // The failure's exception is wrapped with a message that names the video before the
            // listener's error handler receives it.
            val error = DownloadException.ProgressDownloadException(
                event.exception,
                "Download failed for videoId ${event.videoId}",
            )
            errorHandler.handleError(error)
        }
    }
    // Sent after either branch, so a failed download is also reported as ItemDownloadingCompleted.
    analyticsTracker.onEvent(DownloadAnalyticsEvent.ItemDownloadingCompleted(event.videoId))
}
