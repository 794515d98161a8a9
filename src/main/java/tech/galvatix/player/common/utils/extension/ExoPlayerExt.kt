/*
 * Gives the player movie-content, media-usage audio attributes; handleAudioFocus is passed
 * through, so the player manages audio focus itself only when it is true.
 */
package tech.galvatix.player.common.utils.extension

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

internal fun SimpleExoPlayer.gainAudioFocus(handleAudioFocus: Boolean) {
    setAudioAttributes(
            AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), handleAudioFocus
    )
}
