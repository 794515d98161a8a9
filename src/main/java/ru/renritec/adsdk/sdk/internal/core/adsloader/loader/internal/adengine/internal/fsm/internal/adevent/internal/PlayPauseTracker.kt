/*
 * Turns the player's isPlaying changes into resume and pause events, but only while the player is
 * in an ad, between startTracking and stopTracking.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal

import androidx.annotation.MainThread
import androidx.media3.common.Player

internal class PlayPauseTracker(
    private val player: Player,
    private val trackEvent: (String) -> Unit,
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        // Changes during content playback are ignored.
        if (!player.isPlayingAd) {
            return
        }

        if (isPlaying) {
            trackEvent("resume")
        } else {
            trackEvent("pause")
        }

    }

    @MainThread
    fun startTracking() {
        player.addListener(this)
    }

    @MainThread
    fun stopTracking() {
        player.removeListener(this)
    }
}
