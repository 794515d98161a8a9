/*
 * Declares the contract for a view that holds a mutable, nullable ExoPlayer.
 */
package tech.galvatix.player.components.umaplayerview

import com.google.android.exoplayer2.ExoPlayer

interface IUmaExoPlayerView {
    var exoPlayer: ExoPlayer?
}
