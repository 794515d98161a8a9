/*
 * When a zoom-header action arrives, sets the player surface's zoom so that a video with the
 * action's aspect ratio fills the container, and resets the offset to centre.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.ui.geometry.Offset

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class HeaderZoomGestureDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
) : BasePlayerMiddleware<Feature.ZoomHeaderPlayer>(dispatcher) {
    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.ZoomHeaderPlayer,
    ) {
        val state: PlayerState = actualState()
        val presentationSize = state.containerSize
        // Nothing is zoomed until the player is ready and the container size is known.
        if (state.isPlayerReady() && presentationSize != null) {
            val videoAspectRatio = action.videoAspectRatio
            // For example, a 16:9 video (about 1.78) in a 4:3 view (about 1.33) takes the first
            // branch, giving a scale of about 1.33; swapping the ratios gives the same value, so
            // the scale is never below 1.
            val viewAspectRatio = presentationSize.width.toFloat() / presentationSize.height
            // Scale that makes the video cover the whole container
            val scale = if (videoAspectRatio > viewAspectRatio) {
                videoAspectRatio / viewAspectRatio
            } else {
                viewAspectRatio / videoAspectRatio
            }
            // If there is no zoom gestures state, the call is skipped.
            state.surfaceZoomGesturesState?.setScaleAndOffset(scale, Offset.Zero)
        }
    }
}
