/*
 * Records the midpoint tracking event on the player item, then posts AdMidpoint for the view on
 * the ad view event bus.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

import tv.valvoro.ads.listeners.AdViewEvent

internal class MidpointHandler(
    private val item: VASTVideoView.PlayerItem,
    private val view: VASTVideoView,
) {
    operator fun invoke() {
        item.trackEvent(TrackingEvent.EventType.midpoint)
        view.adSettings?.adViewEventBus?.post(AdViewEvent.AdMidpoint(view))
    }
}
