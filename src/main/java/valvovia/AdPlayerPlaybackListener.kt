/*
 * Turns Media3 player callbacks into ad lifecycle calls on adPlayer.f, each passing adPlayer.a.
 * The isPlaying flag tells a first start from a resume, and the isBuffering flag lets
 * buffering-finished follow only a reported buffering start. Reaching the ended state or an error
 * clears both flags, so the next playback is reported as a start again.
 */
package valvovia

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import ru.valvoro.ctc_android_adsdk.yandex.SampleVideoAdPlayer

class AdPlayerPlaybackListener(
    val adPlayer: SampleVideoAdPlayer
) : Player.Listener {

    var isPlaying = false
    var isBuffering = false

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // The field is not cleared on pause, so the sequence play, pause, play reports
            // started, paused, resumed.
            if (this.isPlaying) {
                adPlayer.f?.onAdResumed(adPlayer.a)
            } else {
                adPlayer.f?.onAdStarted(adPlayer.a)
            }
            this.isPlaying = true
        } else {
            adPlayer.f?.onAdPaused(adPlayer.a)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                isBuffering = true
                adPlayer.f?.onAdBufferingStarted(adPlayer.a)
            }

            Player.STATE_READY -> {
                // Prepared is sent on every ready transition, including each one that ends
                // buffering.
                adPlayer.f?.onAdPrepared(adPlayer.a)
                if (isBuffering) {
                    isBuffering = false
                    adPlayer.f?.onAdBufferingFinished(adPlayer.a)
                }
            }

            Player.STATE_ENDED -> {
                isPlaying = false
                isBuffering = false
                adPlayer.f?.onAdCompleted(adPlayer.a)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        isPlaying = false
        isBuffering = false
        val errorModel = adPlayer.c.convertExoPlayerError(error)
        adPlayer.f?.onError(adPlayer.a, errorModel)
    }
}
