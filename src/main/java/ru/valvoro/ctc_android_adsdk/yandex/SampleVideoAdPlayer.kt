/*
 * Plays one VideoAd in a PlayerView through its own ExoPlayer and reports stop and skip to an
 * optional instream listener. prepareAd loads the ad's media file through MediaSourceCreator
 * without starting playback. playAd then attaches the player to the view and starts it. Playback
 * events from the player go to AdPlayerPlaybackListener, which receives this instance. releaseAd
 * and onDestroy both release the player, after which it cannot be used again.
 */
package ru.valvoro.ctc_android_adsdk.yandex

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener
import com.yandex.mobile.ads.video.playback.model.VideoAd

import valvovia.AdPlayerPlaybackListener

@OptIn(UnstableApi::class)
class SampleVideoAdPlayer(
    private val videoAd: VideoAd, private val playerView: PlayerView
) {

    private val errorConverter = ExoPlayerErrorConverter()
    /**
     * Null until set, in which case stop and skip only pause.
     */
    private var adPlayerListener: InstreamAdPlayerListener? = null

    private val mediaSourceCreator = MediaSourceCreator(playerView.context)

    /**
     * Created with the instance, so a player exists even before prepareAd is called.
     */
    val player = ExoPlayer.Builder(playerView.context)
        .build()
        .apply {
            addListener(AdPlayerPlaybackListener(this@SampleVideoAdPlayer))
        }

    init {
        // Hides the playback controls so the viewer cannot seek or pause the ad from the view.
        playerView.useController = false
    }

    fun setInstreamAdPlayerListener(listener: InstreamAdPlayerListener?) {
        this.adPlayerListener = listener
    }

    fun getVolume(): Float {
        return player.volume
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * playWhenReady is cleared before prepare, so the player buffers the media but waits for
     * playAd or resumeAd to start.
     */
    fun prepareAd() {
        videoAd.mediaFile.url.let { url ->
            mediaSourceCreator.createMediaSource(url)
        }.let { mediaSource ->
            player.playWhenReady = false
            player.setMediaSource(mediaSource)
            player.prepare()
        }
    }

    fun playAd() {
        // The view is bound only here, so a prepared but unplayed ad shows nothing.
        playerView.player = player
        resumeAd()
    }

    fun resumeAd() {
        player.playWhenReady = true
    }

    fun pauseAd() {
        player.playWhenReady = false
    }

    /**
     * Stopping pauses and notifies the listener but keeps the player and its media, so resumeAd
     * can still continue playback.
     */
    fun stopAd() {
        pauseAd()

        adPlayerListener?.onAdStopped(videoAd)
    }

    fun releaseAd() {
        player.release()
    }

    fun getAdPosition(): Long {
        return player.currentPosition
    }

    fun getAdDuration(): Long {
        // Before the media is prepared ExoPlayer reports C.TIME_UNSET here rather than a real
        // length.
        return player.duration
    }

    fun isPlayingAd(): Boolean {
        return player.isPlaying
    }

    /**
     * Like stopAd, this only pauses; the listener gets onAdSkipped instead of onAdStopped.
     */
    fun skipAd() {
        pauseAd()

        adPlayerListener?.onAdSkipped(videoAd)
    }

    fun onDestroy() {
        player.release()
    }
}
