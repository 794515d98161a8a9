/*
 * Takes parsed bridge events from the flow and drops nulls and events whose
 * mapToVideoplatformEvent result is null. Every other event goes to the view model's sendEvent.
 * Only PlayerReady has further effects; the other listed events stop after being forwarded.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events.WebApiEvent
import tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events.mapToVideoplatformEvent

internal class WebApiEventCollector(
    private val viewModel: FeatureViewModel
) : FlowCollector<WebApiEvent?> {
    override suspend fun emit(value: WebApiEvent?) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: WebApiEvent?) {
        if (event == null) return
        val videoplatformEvent = event.mapToVideoplatformEvent() ?: return
        viewModel.sendEvent(videoplatformEvent)
        // This runs after sendEvent, so PlayerReady is forwarded before any state change.
        when (event) {
            is WebApiEvent.PlayerReady -> {
                PerformanceTracker.logPageLoadTime()
                // Cancelling loadJob stops whatever that job is running, and the state becomes
                // ContentState only while isLoadingState is true, so other states are left
                // unchanged.
                viewModel.loadJob?.cancel()
                if (viewModel.isLoadingState.value) {
                    viewModel.state.update { ContentState }
                }
            }

            is WebApiEvent.OnVolumeClick,
            is WebApiEvent.ClickTitle,
            is WebApiEvent.ClickWatch,
            is WebApiEvent.PlayerPause,
            is WebApiEvent.PlayerPlay -> Unit
        }
    }
}
