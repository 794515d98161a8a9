@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Returned from a state-to-origin lookup. A null [origin] makes the Visible state fall back to
 * Center as well.
 */
class TransformOriginSelector(
    val origin: TransformOrigin?,
    val enterTransition: EnterTransition,
    val exitTransition: ExitTransition
) : (EnterExitState) -> TransformOrigin {

    // Visible uses [origin]. Entering and exiting use the scale transform origin of their own
    // transition first, then the other transition's. Center is used when nothing is specified.
    override fun invoke(state: EnterExitState): TransformOrigin = when (state) {
        EnterExitState.Visible -> {
            origin ?: TransformOrigin.Center
        }

        EnterExitState.PreEnter -> {
            // If only the exit transition scales, entering reuses its origin, so both directions
            // pivot on one point.
            val scale = enterTransition.data.scale ?: exitTransition.data.scale
            scale?.transformOrigin ?: TransformOrigin.Center
        }

        EnterExitState.PostExit -> {
            val scale = exitTransition.data.scale ?: enterTransition.data.scale
            scale?.transformOrigin ?: TransformOrigin.Center
        }
    }
}
