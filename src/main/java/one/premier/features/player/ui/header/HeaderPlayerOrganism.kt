/*
 * Shows a header player surface with an image from text layered on top of it, covering the surface
 * until playback is under way. The listener supplies the player and the surface provider, and
 * playerState supplies the ExoPlayer state. A per-title showSurface flag starts true and is
 * cleared once the player is ready and not buffering. After that, readiness means actually
 * playing, so the image comes back when playback stops or the header collapses.
 */
package one.premier.features.player.ui.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.layout.ContentScale
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.data.ExoPlayerState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import ru.renritec.player.ui.surface.common.PlayerSurface

@Composable
internal fun HeaderPlayerOrganism(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    headerPlayerUiEventsListener: HeaderPlayerUiEventsListener,
    playerState: State<PlayerState>,
    title: String?,
    text: String?,
    expanded: Boolean,
    height: Float,
) {
    val player = headerPlayerUiEventsListener.player
    val exoPlayerState = playerState.value.exoPlayerState.value
    // Keyed on title, so a new title starts again with the flag set.
    val showSurface = remember(title) {
        mutableStateOf(true)
    }
    // While showSurface is set a READY player is enough, afterwards it has to be playing
    val isReady = remember(title, exoPlayerState) {
        // Recomputed only when title or exoPlayerState changes, not when the flag flips. For
        // example, READY while paused counts as ready before the flag clears but not after.
        if (showSurface.value) exoPlayerState == ExoPlayerState.READY else exoPlayerState.isPlaying
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (player != null) {
            // The effect restarts whenever the condition changes, and the inner check skips the
            // run where it is false. The flag is only ever cleared here.
            LaunchedMainEffect(isReady && exoPlayerState != ExoPlayerState.BUFFERING) {
                if (isReady && exoPlayerState != ExoPlayerState.BUFFERING) showSurface.value = false
            }

            // The surface can never take focus, and aspectRatio uses height as the width-to-height
            // ratio.
            PlayerSurface(
                modifier = contentModifier
                    .focusProperties { canFocus = false }
                    .align(Alignment.Center)
                    .aspectRatio(height),
                playbackProvider = player,
                surfaceViewProvider = headerPlayerUiEventsListener.surfaceProvider,
            )
        }

        // The image at text shows while the player is not ready or the header is collapsed; it
        // appears at once and fades out over 500 ms.
        AnimatedVisibility(
            visible = !isReady || !expanded,
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(500)),
        ) {
            // When text is null, nothing is drawn over the surface.
            text?.also {
                AtomImage(
                    modifier = Modifier.fillMaxSize(),
                    model = it,
                    scale = ContentScale.Crop,
                )
            }
        }
    }
}
