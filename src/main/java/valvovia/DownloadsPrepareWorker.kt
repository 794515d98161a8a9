package valvovia

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.withContext
import one.premier.features.downloads.ui_handheld.content_card.domain.DownloadsPrepareQueue
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.DownloadPrepareState

@OptIn(kotlinx.coroutines.ObsoleteCoroutinesApi::class)
private suspend fun ActorScope<DownloadPrepareRequest>.DownloadsPrepareWorker(
    queue: DownloadsPrepareQueue,
    feature: DownloadFeature,
) {
    // Requests are handled one at a time in arrival order, and the loop ends only when the channel
    // is closed.
    for (data in channel) {
        try {
            queue.updateState(DownloadPrepareState.Preparing(data.videoId))
            // startDownload runs on the IO dispatcher, so the actor's own context is not blocked
            // while it works.
            withContext(Dispatchers.IO) {
                feature.startDownload(data.videoId)
            }
            queue.updateState(DownloadPrepareState.Prepared(data.videoId))
        } catch (e: Throwable) {
            // Cancellation, user cancels and already-downloaded content all end as Prepared. Only
            // unavailable content gets its own error state.
            queue.updateState(
                when (e) {
                    is CancellationException,
                    is StartDownloadException.TracksSelectionCancelledException,
                    is StartDownloadException.UserCanceledRequirementsChecksException,
                    is StartDownloadException.DownloadIsAttachedToAlreadyDownloadedContentException -> DownloadPrepareState.Prepared(data.videoId)
                    is StartDownloadException.ContentNotAvailableForDownloadException -> DownloadPrepareState.Error.DownloadNotAvailable(data.videoId)
                    else -> DownloadPrepareState.Error.Unknown(data.videoId, e)
                }
            )
        }
    }
}
