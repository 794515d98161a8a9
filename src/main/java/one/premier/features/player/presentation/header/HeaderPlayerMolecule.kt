/*
 * Draws the header player's video surface centered in a box, kept from taking focus, and wrapped
 * in zoom gestures when the player state carries a zoom gesture state. It also decides whether the
 * header player counts as playing, and hands the listener either the video id or null depending on
 * whether playback is allowed.
 */
package one.premier.features.player.presentation.header

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

import one.premier.features.player.data.PlayerState
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper

import ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesAnimatedContainer
import ru.renritec.player.ui.surface.common.PlayerSurface
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceViewProvider

@Composable
fun BoxScope.HeaderPlayerMolecule(
    player:                 ExoPlayerWrapper,
    playerSurfaceProvider:  PlayerSurfaceViewProvider,
    playerState:            PlayerState) {

    val surfaceZoomGesturesState = playerState.surfaceZoomGesturesState
    // With no zoom gesture state the surface gets a plain Modifier, so zoom gestures apply only
    // when the state provides one.
    val modifier = if (surfaceZoomGesturesState != null) {
        Modifier.playerSurfaceZoomGesturesAnimatedContainer(surfaceZoomGesturesState)
    } else {
        Modifier
    }

    PlayerSurface(
        modifier = modifier.focusProperties {
            canFocus = false
        }.align(Alignment.Center),
        playbackProvider = player,
        surfaceViewProvider = playerSurfaceProvider
    )
}

@Stable
fun PlayerState.isHeaderPlayerPlaying(): Boolean {
    val exoPlayerState = this.exoPlayerState.value
    val isMediaPlaying = exoPlayerState.isPlaying
    // A player that is playing but has not rendered its first frame yet still returns false.
    return isMediaPlaying && this.isFirstFrameRendered
}

internal fun tryToStartPlayback(
    videoId: String?,
    canPlayVideo: Boolean,
    headerPlayerUiEventsListener: HeaderPlayerUiEventsListener,
) {
    // An id with canPlayVideo false becomes null, the same as a missing id.
    val videoId = if (videoId != null && canPlayVideo) {
        videoId
    } else {
        null
    }

    // The listener is called on every attempt, with null when playback is not allowed.
    headerPlayerUiEventsListener.onVideoIdUpdated(videoId)
}
