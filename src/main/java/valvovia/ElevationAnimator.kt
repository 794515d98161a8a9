/*
 * Keeps an elevation Animatable at the value that matches the latest interaction: a press, hover
 * enter and focus each map to their own elevation, and anything else maps to the default.
 * animateElevation records the interaction and animates toward its value, while snapElevation
 * jumps straight to the value for the interaction last given to animateElevation. Both update
 * previousInteraction, which animateElevation hands to the library call together with the new
 * interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class ElevationAnimator(
    public var defaultElevation: Float,
    public var pressedElevation: Float,
    public var hoveredElevation: Float,
    public var focusedElevation: Float
) {
    /**
     * Starts at the default elevation; the elevation fields are mutable, so snapElevation can
     * apply changed values later.
     */
    public val elevationAnimatable: Animatable<Dp, AnimationVector1D> = Animatable(defaultElevation.dp, Dp.VectorConverter)
    public var previousInteraction: Interaction? = null
    public var currentInteraction: Interaction? = null

    public suspend fun animateElevation(interaction: Interaction?) {
        currentInteraction = interaction

        val targetElevation = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }

        // The animation is skipped when it already targets this value, and the finally block
        // records the interaction even when the animation is cancelled or throws.
        try {
            if (elevationAnimatable.targetValue != targetElevation.dp) {
                elevationAnimatable.animateElevation(
                    targetElevation.dp,
                    previousInteraction,
                    interaction
                )
            }
        } finally {
            previousInteraction = interaction
        }
    }

    public suspend fun snapElevation() {
        val elevation = when (currentInteraction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }

        // When the target already matches, nothing changes, including previousInteraction.
        if (elevationAnimatable.targetValue != elevation.dp) {
            try {
                elevationAnimatable.snapTo(elevation.dp)
            } finally {
                previousInteraction = currentInteraction
            }
        }
    }
}
