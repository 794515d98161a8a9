/*
 * Records the firstQuartile tracking event on the player item, then posts AdFirstQuartile for the
 * view on the ad view event bus.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

import tv.valvoro.ads.listeners.AdViewEvent

internal class FirstQuartileHandler(
    private val item: VASTVideoView.PlayerItem,
    private val view: VASTVideoView,
) {
    operator fun invoke() {
        item.trackEvent(TrackingEvent.EventType.firstQuartile)
        view.adSettings?.adViewEventBus?.post(AdViewEvent.AdFirstQuartile(view))
    }
}
