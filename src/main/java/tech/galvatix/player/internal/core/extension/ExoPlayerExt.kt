/*
 * Sets the player's audio attributes to movie content with media usage; the caller decides whether
 * the player handles audio focus itself.
 */
package tech.galvatix.player.internal.core.extension

import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer

internal fun ExoPlayer.gainAudioFocus(handleAudioFocus: Boolean) {
    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(androidx.media3.common.C.AUDIO_CONTENT_TYPE_MOVIE)
        .setUsage(androidx.media3.common.C.USAGE_MEDIA)
        .build()

    // The flag is passed straight to the player unchanged.
    setAudioAttributes(audioAttributes, handleAudioFocus)
}
