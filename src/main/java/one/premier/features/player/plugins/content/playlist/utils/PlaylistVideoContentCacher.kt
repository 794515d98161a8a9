/*
 * Caches successful video contents in a concurrent map keyed by video id, tied to one playlist id
 * at a time.
 */
package one.premier.features.player.plugins.content.playlist.utils

import java.util.concurrent.ConcurrentHashMap
import one.premier.features.player.plugins.content.VideoContent

internal class PlaylistVideoContentCacher {

    private val videoContents: ConcurrentHashMap<String, VideoContent.Success> = ConcurrentHashMap()

    private var currentPlaylistId: String = ""

    /**
     * Returns the live map itself, so callers' changes go straight into the cache.
     */
    fun getAll(): ConcurrentHashMap<String, VideoContent.Success> = videoContents

    fun getVideoContent(videoId: String): VideoContent.Success? = videoContents[videoId]

    fun setVideoContent(videoId: String, options: VideoContent.Success) {
        videoContents[videoId] = options
    }

    /**
     * A new playlist id is recorded and empties the map, while repeating the same id keeps every
     * cached entry.
     */
    fun validateCache(playlistId: String) {
        if (playlistId != currentPlaylistId) {
            currentPlaylistId = playlistId
            clear()
        }
    }

    fun clear() {
        videoContents.clear()
    }
}
