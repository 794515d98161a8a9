/*
 * Reports a media-file playing error on the view's processing event bus, then sets the view's
 * state to Stopped.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking

import tv.valvoro.ads.listeners.AdProcessingEvent

internal class AdErrorHandler(
    private val view: VASTVideoView,
) {
    suspend fun run() {
        view.adSettings?.adProcessingEventBus?.post(
            AdProcessingEvent.AdError(
                view.buildAdData(null, null),
                ErrorTracking.MediaFilePlayingError(),
            )
        )
        // This runs even when the settings or the bus is null, so the view still stops.
        view.state.value = AdViewState.Stopped
    }
}
