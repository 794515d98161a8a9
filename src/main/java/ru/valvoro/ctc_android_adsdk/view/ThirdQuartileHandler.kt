/*
 * Records the thirdQuartile tracking event on the player item, then posts AdThirdQuartile for the
 * view on the ad view event bus.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

import tv.valvoro.ads.listeners.AdViewEvent

internal class ThirdQuartileHandler(
    private val item: VASTVideoView.PlayerItem,
    private val view: VASTVideoView,
) {
    operator fun invoke() {
        item.trackEvent(TrackingEvent.EventType.thirdQuartile)
        view.adSettings?.adViewEventBus?.post(AdViewEvent.AdThirdQuartile(view))
    }
}
