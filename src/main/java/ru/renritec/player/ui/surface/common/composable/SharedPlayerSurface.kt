/*
 * Shows one player's video in Compose by hosting a SurfaceView taken from
 * SharedPlayerSurfaceViewHolder, which keeps one view per player so it is reused across
 * compositions instead of being rebuilt. A black Box passes taps to onClick. The view model's
 * visibility flow decides whether the surface is in the tree at all. The player's aspect-ratio
 * flow controls opacity and relayout: while it is 0f the surface stays transparent.
 */
package ru.renritec.player.ui.surface.common.composable

import android.content.Context
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.surface.common.utils.DefaultSharedSurfaceViewFactory
import ru.renritec.player.ui.surface.common.utils.SharedSurfaceViewFactory
import ru.renritec.player.ui.surface.common.viewmodel.PlayerSurfaceViewModel

/**
 * Player surface to show one video from one player
 *
 * @param player what player to show
 * @param modifier what modifier should used
 * @param surfaceViewFactory factory to create view to show in compose
 * @param viewModel custom view model (optional)
 * @param onClick custom click function (optional)
 */
@OptIn(UnstableApi::class)
@Composable
fun SharedPlayerSurface(
    player: CorePlayer,
    modifier: Modifier = Modifier,
    surfaceViewFactory: SharedSurfaceViewFactory = DefaultSharedSurfaceViewFactory(LocalContext.current),
    viewModel: PlayerSurfaceViewModel = viewModel(factory = PlayerSurfaceViewModel.Factory(player)),
    onClick: () -> Unit = {},
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, taps give no ripple or other visual feedback.
    val tapSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .background(color = Color.Black)
            .clickable(interactionSource = tapSource, indication = null, onClick = { onClick() }),
        contentAlignment = Alignment.TopStart,
    ) {
        // 0f is read as no video size known yet; a value such as 16/9 ≈ 1.78 makes the surface
        // opaque and lets the update block relayout it.
        val videoAspectRatio by player.videoAspectRatio.collectAsState()
        val isPlayerSurfaceVisible by viewModel.surfaceVisibilityState.collectAsState()

        // When this turns false the AndroidView leaves composition, but the SurfaceView stays
        // cached in the holder.
        if (isPlayerSurfaceVisible) {
            // The surface is shared by all instances, so detach it from a previous parent before reuse
            val sharedPlayerSurfaceViewHolder = { _: Context ->
                SharedPlayerSurfaceViewHolder.getSurface(player, surfaceViewFactory).apply {
                    (parent as? ViewGroup)?.removeView(this)
                }
            }

            // The update block runs again on later recompositions, so requestLayout re-measures
            // the view once a non-zero ratio arrives.
            val sharedPlayerSurfaceViewHolderUpdate = { surfaceView: SurfaceView ->
                if (videoAspectRatio != 0f) {
                    surfaceView.requestLayout()
                }
            }

            // At alpha 0 the surface stays in the layout while hidden.
            AndroidView(
                factory = sharedPlayerSurfaceViewHolder,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .alpha(if (videoAspectRatio == 0f) 0f else 1f),
                update = sharedPlayerSurfaceViewHolderUpdate,
            )
        }
    }
}
