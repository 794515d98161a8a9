/*
 * Draws a colored layer under its content whose alpha animates to full while pressed and back to
 * zero on release or cancel, driven by a coroutine that watches the interaction source from attach
 * onward.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch
import one.premier.ui_core.indication.colorIndicationAnimationSpec

class ColorIndicationNode(
    val color: Color,
    val interactionSource: InteractionSource,
) : Modifier.Node(), DrawModifierNode {
    val alpha = Animatable(initialValue = 0f)

    override fun onAttach() {
        coroutineScope.launch {
            // animateTo suspends inside this collector, so each later interaction is handled only
            // after the current animation finishes.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> alpha.animateTo(1f, colorIndicationAnimationSpec())
                    is PressInteraction.Release, is PressInteraction.Cancel -> animateToZero()
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // Drawn before drawContent, so the tint lies beneath the content.
        drawRect(color.copy(alpha = alpha.value), size = size)
        drawContent()
    }

    suspend fun animateToZero() {
        alpha.animateTo(targetValue = 0f, animationSpec = colorIndicationAnimationSpec())
    }
}
