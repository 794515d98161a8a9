package valvovia

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.Loggi

internal suspend fun sendFeedback(
    viewModel: ValvoroTVPlayerViewModel,
    feedbackResult: FeedbackResult,
    job: Job
) {
    val sent = try {
        viewModel.trackerManager.trackerForLegacyIntegration
            ?.feedbackSendSync(feedbackResult) { ShowFeedbackResultEmitter(viewModel)() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Loggi.e("Valvoro_ViewModel", e.toString())
        false
    }
    // A null result, when there is no tracker, is not a failure; only false, or a send that
    // throws, cancels the job and emits on Main.
    if (sent == false) {
        job.cancel()
        withContext(Dispatchers.Main) { FeedbackEventEmitter(viewModel).emitFeedbackEvents() }
        viewModel.released.set(false)
    }
}
