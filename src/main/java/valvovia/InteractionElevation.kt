/*
 * Animates an elevation in Dp toward a value chosen from the latest interaction: Press, hover
 * Enter and Focus each map to their own elevation, and any other interaction maps to the default.
 * handleInteraction records the interaction and animates to its value. snapToCurrentElevation
 * jumps straight to the value for the last recorded interaction. Both read and write the same
 * Animatable and interaction fields.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.ui.unit.Dp

internal class InteractionElevation(
    var defaultElevation: Dp,
    var pressedElevation: Dp,
    var hoveredElevation: Dp,
    var focusedElevation: Dp
) {
    /**
     * Starts at the defaultElevation given at construction; later edits to the elevation vars do
     * not move it until one of the methods runs.
     */
    private val elevationAnimatable = Animatable(defaultElevation, Dp.VectorConverter)
    /**
     * Interaction the previous animation ended at; it is passed as the start point of the next
     * animateElevation call.
     */
    private var lastInteraction: Interaction? = null
    private var currentInteraction: Interaction? = null

    suspend fun handleInteraction(interaction: Interaction) {
        val targetElevation = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        currentInteraction = interaction
        try {
            // Skips the animation when the target already matches, for example a second Press
            // while already pressed; the finally block still records the interaction, even when
            // the animation is cancelled.
            if (elevationAnimatable.targetValue != targetElevation) {
                elevationAnimatable.animateElevation(
                    target = targetElevation,
                    from = lastInteraction,
                    to = interaction
                )
            }
        } finally {
            lastInteraction = interaction
        }
    }

    suspend fun snapToCurrentElevation() {
        val interaction = currentInteraction
        val targetElevation = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        if (elevationAnimatable.targetValue != targetElevation) {
            try {
                // No animation here; lastInteraction is updated only when a snap happened.
                elevationAnimatable.snapTo(targetElevation)
            } finally {
                lastInteraction = currentInteraction
            }
        }
    }
}
