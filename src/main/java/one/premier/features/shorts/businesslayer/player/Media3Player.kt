/*
 * ExoWrapper case that holds an ExoPlayer rather than a bare MediaItem.
 */
package one.premier.features.shorts.businesslayer.player

import androidx.media3.exoplayer.ExoPlayer

data class Media3Player(val player: ExoPlayer) : ExoWrapper()
