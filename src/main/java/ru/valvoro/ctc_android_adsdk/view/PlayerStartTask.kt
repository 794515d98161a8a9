/*
 * Prepares the player item for a new ad and starts playback, turning any exception from either
 * step into an AdError event.
 */
package ru.valvoro.ctc_android_adsdk.view

import tv.valvoro.ads.listeners.AdViewEvent

internal class PlayerStartTask(
    private val item: VASTVideoView.PlayerItem,
    private val view: VASTVideoView,
) {
    suspend fun run() {
        try {
            item.apply {
                preparePlayerForNewAd()
                playerLayer.play()
            }
        } catch (e: Exception) {
            // If preparation throws, play is never called, and the exception is not rethrown.
            view.adSettings?.adViewEventBus?.post(
                AdViewEvent.AdError(view)
            )
        }
    }
}
