/*
 * Contract for creating ExoPlayer instances and turning a video id into a MediaItem.
 */
package one.premier.features.shorts.businesslayer.player

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

interface IPlayerFactory {
    fun createPlayer(): ExoPlayer
    fun buildMediaItem(videoId: String): MediaItem
}
