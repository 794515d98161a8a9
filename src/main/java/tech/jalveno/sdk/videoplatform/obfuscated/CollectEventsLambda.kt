package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the parsed web events of the view model.
 */
internal class CollectEventsLambda(
    private val viewModel: FeatureViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the feed completes or the coroutine is cancelled.
        viewModel.events.collect(
            WebApiEventCollector(viewModel)
        )
    }
}
