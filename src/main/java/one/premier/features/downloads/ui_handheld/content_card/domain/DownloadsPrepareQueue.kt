/*
 * Queues download starts for videos and publishes each video's preparation state in a StateFlow
 * list. tryToStartDownload marks a video Pending and sends it into a buffered actor channel. The
 * actor worker takes requests one at a time, sets Preparing, runs startDownload on the IO
 * dispatcher, and ends with Prepared or an Error state. The list keeps at most one state per video
 * id, since every update first removes the old entry. cancelAllPendingDownloads cancels the scope,
 * and the next tryToStartDownload builds a new scope and actor.
 */
package one.premier.features.downloads.ui_handheld.content_card.domain

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.DownloadPrepareState
import one.premier.features.downloads.ui_handheld.shared.utils.getDownloadsUiLogger

class DownloadsPrepareQueue(
    private val downloadFeature: DownloadFeature,
) {
    /**
     * Holds one entry per videoId; updateState moves a changed entry to the end of the list.
     */
    private val prepareStates = MutableStateFlow<List<DownloadPrepareState>>(arrayListOf())
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A single consumer, so start requests are handled in send order, one after another.
     */
    private var prepareChannel = scope.actor<PrepareData>(capacity = Channel.BUFFERED) { DownloadsPrepareWorker(this@DownloadsPrepareQueue, downloadFeature) }

    fun tryToStartDownload(videoId: String, film: Film, filmVideo: FilmVideo): Boolean {
        // After cancelAllPendingDownloads the old scope and actor are cancelled, so both are
        // rebuilt before use.
        if (!scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            prepareChannel = scope.actor<PrepareData>(capacity = Channel.BUFFERED) { DownloadsPrepareWorker(this@DownloadsPrepareQueue, downloadFeature) }
        }

        val state = prepareStates.value.firstOrNull { it.videoId == videoId }
        // A request is accepted only when the video has no state or is Prepared or Error.Unknown;
        // Pending, Preparing and DownloadNotAvailable make it return false without sending.
        if (state == null || (state !is DownloadPrepareState.Pending && state !is DownloadPrepareState.Preparing && state !is DownloadPrepareState.Error.DownloadNotAvailable)) {
            // Pending is set before the send, so a second call for the same video is rejected even
            // while the send is still waiting.
            updateState(DownloadPrepareState.Pending(videoId))
            scope.launch {
                prepareChannel.send(PrepareData(videoId, film, filmVideo))
            }
            return true
        }
        return false
    }

    fun getDownloadPrepareStatesFlow() = prepareStates as StateFlow<List<DownloadPrepareState>>

    fun updateState(prepareState: DownloadPrepareState) {
        prepareStates.update { downloadStates ->
            getDownloadsUiLogger().debug("DownloadQueue, updateState $prepareState")
            // Example: with [Pending(a), Prepared(b)] and a new Preparing(a), the result is
            // [Prepared(b), Preparing(a)].
            val tempList = downloadStates.filter { it.videoId != prepareState.videoId }.toMutableList()
            tempList.add(prepareState)
            tempList
        }
    }

    /**
     * Drops the prepare state of a video that is no longer shown.
     */
    fun unbindDownloadPrepare(videoId: String) {
        prepareStates.update { downloadStates -> downloadStates.filter { it.videoId != videoId } }
    }

    fun cancelAllPendingDownloads() {
        // Cancelling the scope also cancels the actor, so requests still in the buffer are not
        // started.
        scope.cancel()

        // Videos left Pending or Preparing are shown as Prepared; Prepared and Error states are
        // kept as they are.
        prepareStates.update { downloadStates ->
            buildList {
                downloadStates.forEach {
                    val newState = when (it) {
                        is DownloadPrepareState.Pending,
                        is DownloadPrepareState.Preparing -> DownloadPrepareState.Prepared(videoId = it.videoId)
                        else -> it
                    }
                    add(newState)
                }
            }
        }
    }
}

@OptIn(kotlinx.coroutines.ObsoleteCoroutinesApi::class)
private suspend fun ActorScope<PrepareData>.DownloadsPrepareWorker(
    queue: DownloadsPrepareQueue,
    feature: DownloadFeature,
) {
    for (data in channel) {
        try {
            queue.updateState(DownloadPrepareState.Preparing(data.videoId))
            // Only startDownload runs on IO; the state updates around it run on the actor's main
            // dispatcher.
            withContext(Dispatchers.IO) {
                feature.startDownload(data.film, data.filmVideo)
            }
            queue.updateState(DownloadPrepareState.Prepared(data.videoId))
        } catch (e: Throwable) {
            // Catching Throwable keeps the loop alive for later requests. Cancellations and
            // content already downloaded end as Prepared; unavailable content becomes
            // DownloadNotAvailable, which blocks retries; anything else becomes Unknown with the
            // exception, which allows a retry.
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
