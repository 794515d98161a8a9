package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.Loggi

class StreamResolveCoroutine(
    @JvmField val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Resolution is tried only when catchUpPending is false and a stream exists. Otherwise the code falls
        // through to f followed by a fresh fetch.
        if (!viewModel.catchUpPending.get() && viewModel.getActualStream() != null) {
            val actualStream = viewModel.getActualStream()
            val urlsQueue = actualStream?.urlsQueue
            // A null queue counts as usable. Only an empty queue leads to the full reset below.
            if (urlsQueue == null || !urlsQueue.isEmpty()) {
                // createPlayer is called when player is null, before anything below reads player.
                if (viewModel.player == null) {
                    viewModel.createPlayer()
                }
                if (viewModel.contentModeManager.getModeBefore() is ContentMode.Live) {
                    try {
                        val actualStream3 = viewModel.getActualStream()
                            ?: throw EmptyUrlsQueueException("Stream resolver is not initialized")
                        val streamToPlay = actualStream3.streamToPlay
                        val modernValvoroTVPlayer: ModernValvoroTVPlayer? = viewModel.player
                        // If player is still null, nothing is played and no reset happens.
                        modernValvoroTVPlayer?.showVideo(true, false, true, streamToPlay)
                    } catch (e: Exception) {
                        Loggi.w("Valvoro_ViewModel", "Hard player resetting, error: " + e.message + ". ")
                        viewModel.createPlayer()
                        viewModel.fetchOrbitAndStreamInfo()
                    }
                    return
                }
                val actualStream4 = viewModel.getActualStream()
                // Outside Live mode, existing streams are reused through startPlayback(true). Info is
                // refetched only when there are none.
                if (actualStream4 != null && actualStream4.hasStreams()) {
                    viewModel.startPlayback(true)
                    return
                }
                viewModel.fetchOrbitAndStreamInfo()
                return
            }
        }
        viewModel.createPlayer()
        viewModel.fetchOrbitAndStreamInfo()
    }
}
