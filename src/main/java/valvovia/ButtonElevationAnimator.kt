/*
 * Moves a button's elevation animatable to a new target, either jumping there at once or running
 * an interaction-aware animation. The interaction being left is inferred by comparing the
 * animatable's current target with elevation.b, elevation.d and elevation.c. That interaction is
 * passed to animateElevation together with the new one.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

class ButtonElevationAnimator(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val targetElevation: Dp,
    private val animate: Boolean,
    private val elevation: ButtonElevation,
    private val interaction: Interaction,
) {
    public suspend fun run() {
        // Returns early when the animatable is already heading to this target, so a repeated call
        // neither restarts nor snaps the motion.
        if (targetElevation == animatable.targetValue) return
        if (!animate) {
            animatable.snapTo(targetElevation)
        } else {
            // A current target equal to elevation.b maps to a press at the origin, elevation.d
            // maps to hover, elevation.c maps to focus, and any other value gives null; the
            // branches are tested in that order, so if two of those values are equal the earlier
            // one wins.
            val lastInteraction =
                when (animatable.targetValue) {
                    elevation.b -> PressInteraction.Press(Offset.Zero)
                    elevation.d -> HoverInteraction.Enter()
                    elevation.c -> FocusInteraction.Focus()
                    else -> null
                }
            animatable.animateElevation(
                targetElevation,
                lastInteraction,
                interaction,
            )
        }
    }

}
