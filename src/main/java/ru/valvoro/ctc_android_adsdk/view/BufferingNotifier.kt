/*
 * Sends one loading flag to the overlay tracking bus and to the overlay view, skipping either
 * target that is null.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdOverlayTrackingEvent

internal class BufferingNotifier(
    private val view: VASTVideoView,
    private val isLoading: Boolean,
) {
    suspend fun run() {
        view.adSettings?.adOverlayTrackingEvent?.post(
            AdOverlayTrackingEvent.Buffering(isLoading)
        )
        view.vastViewOverlay?.isLoading(isLoading)
    }
}
