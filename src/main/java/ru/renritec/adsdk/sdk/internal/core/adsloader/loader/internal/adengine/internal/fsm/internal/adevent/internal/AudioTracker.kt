/*
 * Reports mute and unmute events for ad playback by watching the player's volume. startTracking
 * registers the listener and forces one report of the current state. After that, onVolumeChanged
 * reports only changes of state, and only while an ad is playing, until stopTracking unregisters.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal

import android.content.Context
import android.media.AudioManager
import androidx.annotation.MainThread
import androidx.media3.common.Player

internal class AudioTracker(
    private val player: Player,
    private val trackEvent: (String) -> Unit,
    appContext: Context
) : Player.Listener {

    /**
     * The last state reported; new readings are compared with it so repeated volume callbacks
     * don't send the same event twice.
     */
    private var muted = false

    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun updateMuteState(volume: Float, force: Boolean) {
        // A zero player volume and a muted system music stream both count as muted.
        val isMuted = volume == 0f || audioManager.isStreamMute(AudioManager.STREAM_MUSIC)
        // force skips the change check, so the first call after startTracking always reports mute
        // or unmute.
        if (!force && isMuted == muted) return
        muted = isMuted
        if (muted) {
            trackEvent("mute")
        } else {
            trackEvent("unmute")
        }
    }

    @MainThread
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)

        if (!player.isPlayingAd) {
            return
        }
        updateMuteState(volume = volume, force = false)
    }

    @MainThread
    fun startTracking() {
        player.addListener(this)
        updateMuteState(player.volume, force = true)
    }

    @MainThread
    fun stopTracking() {
        player.removeListener(this)
    }
}
