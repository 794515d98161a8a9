/*
 * Hosts the player's Android view inside a black, clipped box that reports taps to onClick without
 * a ripple. It collects the player's videoAspectRatio flow and the view model's
 * surfaceVisibilityState flow. The view exists only while visibility is true. PlayerViewFactory
 * builds it and SurfaceStateUpdater refreshes it, and both receive the same aspect-ratio State
 * object. Until a nonzero ratio arrives, the view stays transparent but is still laid out and
 * centred.
 */
package ru.renritec.player.ui.surface.common.composable

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import valvovia.surface.PlayerViewFactory
import valvovia.surface.SurfaceStateUpdater
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.surface.common.viewmodel.PlayerSurfaceViewModel

@OptIn(UnstableApi::class)
@Composable
fun PlayerSurface(
    player: CorePlayer,
    modifier: Modifier = Modifier,
    model: PlayerSurfaceViewModel = viewModel(
        factory = PlayerSurfaceViewModel.Factory(player)
    ),
    onClick: () -> Unit = {},
    surfaceId: Int? = null,
) {
    // Remembered so the same source survives recomposition; it is paired with a null indication so
    // taps show no visual feedback.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // clipToBounds comes last, so any part of the centred view that overflows the box is cut off
    // at its edges.
    Box(
        modifier = modifier
            .background(color = Color.Black)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Passed on as a State object rather than a plain value, so the factory and updater hold a
        // reference they can read for later ratios.
        val videoAspectRatioState = player
            .videoAspectRatio
            .collectAsState()

        val surfaceVisibilityState = model
            .surfaceVisibilityState
            .collectAsState()

        // When this turns false, the AndroidView leaves composition and its view is dropped. When
        // it becomes true again, the factory runs anew.
        if (surfaceVisibilityState.value) {
            AndroidView(
                factory = PlayerViewFactory(
                    player = player,
                    surfaceId = surfaceId,
                    videoAspectRatio = videoAspectRatioState,
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(
                        // Hidden until the video aspect ratio is known
                        alpha = if (videoAspectRatioState.value == 0F) {
                            // Only an exact 0F hides the view; for example, a ratio of 16/9, about
                            // 1.78F, gives full opacity.
                            0F
                        } else {
                            // Any nonzero ratio, including a negative one, makes the view fully
                            // opaque.
                            1F
                        }
                    ),
                update = SurfaceStateUpdater(
                    videoAspectRatio = videoAspectRatioState,
                )
            )
        }
    }
}
