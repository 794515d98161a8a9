/*
 * Runs download-start requests for videos one at a time through a single actor, and publishes a
 * state for each video as an immutable list in a StateFlow. requestDownload checks the video's
 * state, marks it queued and sends a request. The actor marks it preparing, calls the download
 * manager, and on failure records an error resource id or the not-available flag, then clears the
 * queued and preparing flags. ensureStateExists must run for a video first: requestDownload
 * silently ignores unknown ids, while the getters and the state helpers throw for them. close
 * cancels the scope and, with it, the actor.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DownloadsPrepareQueue(
    downloadManager: PremierVideoDownloadManager,
) {

    private val states = MutableStateFlow(listOf<DownloadPrepareState>())
    /**
     * With Main.immediate, launch runs at once when the caller is already on the main thread.
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Invoked on the actor's coroutine, only after startDownload returns without throwing.
     */
    private var completionCallback: (() -> Unit)? = null

    fun setCompletionCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    fun ensureStateExists(videoId: String) {
        // Existence is checked once; the loop only retries the append on concurrent updates
        if (states.value.firstOrNull { it.videoId == videoId } == null) {
            while (true) {
                val value = states.value
                val newValue = ArrayList(value)
                newValue.add(DownloadPrepareState(videoId))
                if (states.compareAndSet(value, newValue)) {
                    break
                }
            }
        }
    }

    fun requestDownload(videoId: String, screen: String, film: Film, filmVideo: FilmVideo) {
        scope.launch {
            // Prevent duplicated requests and just ignore them
            val prevState = states.first().firstOrNull { it.videoId == videoId }
            // A second tap while the first request is queued or preparing is dropped. A recorded
            // error does not block a retry.
            if (prevState == null || prevState.inQueue || prevState.isPreparing || prevState.isDownloadNotAvailable) return@launch

            // Marking the video queued before sending lets a quick repeat call see inQueue and
            // bail out.
            states.replaceState(videoId) { it.copy(inQueue = true, isPreparing = false) }
            requests.send(DownloadRequest(videoId, screen, film, filmVideo))
        }
    }

    fun getRequiredState(videoId: String): DownloadPrepareState {
        // Throws NoSuchElementException if ensureStateExists was never called for this id.
        return states.value.first { it.videoId == videoId }
    }

    fun getRequiredStateAsFlow(videoId: String): Flow<DownloadPrepareState> {
        // distinctUntilChanged keeps changes to other videos from re-emitting this video's
        // unchanged state.
        return states.map { list -> list.first { it.videoId == videoId } }.distinctUntilChanged()
    }

    fun close() {
        scope.cancel()
    }

    /**
     * This property is declared after states and scope, so both exist when the actor starts. The
     * buffered channel lets send rarely suspend, and requests are handled strictly in arrival
     * order.
     */
    private val requests = scope.actor<DownloadRequest>(capacity = Channel.BUFFERED) {
        for (request in channel) {
            val videoId = request.videoId
            try {
                states.replaceState(videoId) { it.copy(inQueue = false, isPreparing = true) }
                downloadManager.startDownload(request.film, request.filmVideo, request.screen)
                completionCallback?.invoke()
            } catch (_: StartDownloadException.NetworkNotAvailableException) {
                states.setErrorResId(videoId, R.string.download_action_not_available)
            } catch (_: StartDownloadException.ContentNotAvailableForDownloadException) {
                states.replaceState(videoId) { it.copy(isDownloadNotAvailable = true) }
            } catch (_: StartDownloadException.LowStorageException) {
                states.setErrorResId(videoId, R.string.caption_content_button_download_not_enough_storage)
            } catch (e: CancellationException) {
                states.resetState(videoId)
                throw e
            } catch (e: Throwable) {
                // After any caught error, execution falls through to resetState. For example, low
                // storage leaves lastErrorResId set with inQueue and isPreparing both false.
                states.setErrorResId(videoId, R.string.caption_content_button_download_error)
                print(e)
            }

            // Leave the queued/preparing state once the request is handled
            states.resetState(videoId)
        }
    }

    data class DownloadPrepareState(
        val videoId: String,
        val inQueue: Boolean = false,
        val isPreparing: Boolean = false,
        val lastErrorResId: Int = -1,
        val isDownloadNotAvailable: Boolean = false,
    )

    private data class DownloadRequest(
        val videoId: String,
        val screen: String,
        val film: Film,
        val filmVideo: FilmVideo,
    )

    companion object {

        private fun MutableStateFlow<List<DownloadPrepareState>>.replaceState(videoId: String, transform: (DownloadPrepareState) -> DownloadPrepareState) {
            while (true) {
                val oldList = value
                // Throws if the id is absent.
                val oldState = oldList.first { it.videoId == videoId }
                val newState = transform(oldState)
                val newList = oldList.toMutableList()
                // The updated entry moves to the end of the list. Lookups go by id, so order does
                // not matter to them.
                newList.removeAll { it.videoId == videoId }
                newList.add(newState)
                // The loop retries if another update won in between. transform may run more than
                // once, so it must not have side effects.
                if (compareAndSet(oldList, newList)) {
                    break
                }
            }
        }

        private fun MutableStateFlow<List<DownloadPrepareState>>.setErrorResId(videoId: String, resId: Int) {
            replaceState(videoId) { it.copy(lastErrorResId = resId) }
        }

        private fun MutableStateFlow<List<DownloadPrepareState>>.resetState(videoId: String) {
            // Keeps lastErrorResId and isDownloadNotAvailable as they are.
            replaceState(videoId) { it.copy(inQueue = false, isPreparing = false) }
        }
    }
}
