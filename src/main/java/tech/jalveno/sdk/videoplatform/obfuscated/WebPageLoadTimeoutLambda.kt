/*
 * Waits the configured timeout, then, if the state is still LoadingState, reports
 * WebPageLoadingFailed with the joined logs and sets ErrorState.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent

internal class WebPageLoadTimeoutLambda(
    private val viewModel: FeatureViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling this coroutine before the timeout skips the check
        // entirely.
        delay(Timeouts.getTimeoutMillis())
        if (viewModel.state.value is LoadingState) {
            viewModel.handleWebPageLoadingFailed(
                VideoplatformFeedEvent.OnError.WebPageLoadingFailed("Failed to load web page \n ${viewModel.joinLogs()}")
            )
            viewModel.state.update { ErrorState }
        }
    }
}
