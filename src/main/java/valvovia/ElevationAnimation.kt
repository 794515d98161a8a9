/*
 * Moves an elevation Animatable to a target value. It snaps when animation is off, and otherwise
 * animates using the interaction that matches the current target elevation. The suppression is
 * what allows the call to Material3's internal animateElevation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.CardElevation
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

class ElevationAnimation(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val targetElevation: Dp,
    private val useAnimation: Boolean,
    private val elevation: CardElevation,
    private val interaction: Interaction?
) {

    suspend fun run() {
        // When the animatable is already heading to this target, nothing happens, so repeated
        // calls with the same target do no work.
        if (animatable.targetValue != targetElevation) {
            if (!useAnimation) {
                animatable.snapTo(targetElevation)
            } else {
                // The current target is mapped back to a card state by equality with each state's
                // elevation, in order. The first match wins, so if pressed and hovered share a
                // value, the result is Press.
                val targetInteraction = when (animatable.targetValue) {
                    elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                    elevation.hoveredElevation -> HoverInteraction.Enter()
                    elevation.focusedElevation -> FocusInteraction.Focus()
                    elevation.draggedElevation -> DragInteraction.Start()
                    else -> null
                }
                // Passes the derived interaction as the one being left and the supplied one as the
                // one being entered.
                animatable.animateElevation(targetElevation, targetInteraction, interaction)
            }
        }
    }
}
