/*
 * Captures one OnError at construction and passes that same event to viewModel.sendEvent on every
 * invocation, so launching the block twice reports the error twice.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.CoroutineScope
import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent

/**
 * Sends an error event through the view model.
 */
internal class ReportErrorLambda(
    private val viewModel: FeatureViewModel,
    private val error: VideoplatformFeedEvent.OnError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(error)
    }
}
