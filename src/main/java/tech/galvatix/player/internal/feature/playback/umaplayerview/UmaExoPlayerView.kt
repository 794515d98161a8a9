/*
 * Declares a settable ExoPlayer property for a view to hold.
 */
package tech.galvatix.player.internal.feature.playback.umaplayerview

import androidx.media3.exoplayer.ExoPlayer

interface UmaExoPlayerView {
    var exoPlayer: ExoPlayer?
}
