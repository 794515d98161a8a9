/*
 * Defines the player control surface: choosing the active target, starting single videos or
 * playlists, reloading, retrying and the shared surface view. Two extension properties narrow
 * currentPlayerWrapper to a concrete wrapper type.
 */
package one.premier.features.player.wrapper

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.wrapper.player.PlayerWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

interface PlayerManager {
    /**
     * onInitialized is called once, when the matching target first reports its player initialized.
     */
    fun setExoPlayer(scope: CoroutineScope, onInitialized: (ExoPlayerWrapper) -> Unit)
    /**
     * Reports whether the playlist has a next item; used together with addPlaylistNeighbors.
     */
    fun hasNextPlaylistNeighbor(): Boolean
    fun hasPreviousPlaylistNeighbor(): Boolean
    fun setMediaSessionPlayer(scope: CoroutineScope, onInitialized: (MediaSessionPlayerWrapper) -> Unit)
    val surfaceProvider: PlayerSurfaceViewProvider
    /**
     * Plays through the playlist path, while playVideo starts a single piece of content.
     */
    fun playPlaylist(mediaContentSource: MediaContentSource, playWhenReady: Boolean, startPositionMs: Long?)
    fun playVideo(mediaContentSource: MediaContentSource, playWhenReady: Boolean, startPositionMs: Long?)
    fun addPlaylistNeighbors(contentId: String, nextVideoId: String?, prevVideoId: String?)
    fun reloadContent()
    fun retry()
    fun selectPlayer(tag: String)

    /**
     * The wrapper of the active player, or null before any is set.
     */
    val currentPlayerWrapper: PlayerWrapper?
}

/**
 * Null both when there is no current wrapper and when it is of another type, such as the media
 * session wrapper.
 */
val PlayerManager.exoPlayerWrapper: ExoPlayerWrapper?
    get() {
        return when (val playerWrapper = currentPlayerWrapper) {
            is ExoPlayerWrapper -> playerWrapper
            else -> null
        }
    }

val PlayerManager.mediaSessionWrapper: MediaSessionPlayerWrapper?
    get() {
        return when (val playerWrapper = currentPlayerWrapper) {
            is MediaSessionPlayerWrapper -> playerWrapper
            else -> null
        }
    }
