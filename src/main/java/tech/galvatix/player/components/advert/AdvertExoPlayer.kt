package tech.galvatix.player.components.advert

import com.google.android.exoplayer2.SimpleExoPlayer
import tech.galvatix.player.common.utils.extension.gainAudioFocus

/**
 * ExoPlayer class for playing ads.
 *
 * Override default method to update audioFocus state.
 */
internal class AdvertExoPlayer(builder: SimpleExoPlayer.Builder) : SimpleExoPlayer(builder) {

    /**
     * The base setter runs first, then audio focus is updated with the same flag on every call.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
        gainAudioFocus(playWhenReady)
    }
}
