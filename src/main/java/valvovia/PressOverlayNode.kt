/*
 * A draw modifier node that tracks press, hover and focus from an InteractionSource and paints a
 * translucent black layer over its content. Collection starts on attach in the node's coroutine
 * scope, which ends when the node detaches. Each interaction updates a flag and requests a redraw,
 * and draw() reads the flags to pick the layer's strength.
 */
package valvovia

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

internal class PressOverlayNode(
    private val interactionSource: InteractionSource,
) : Modifier.Node(),
    DrawModifierNode {

    /**
     * Plain fields, not snapshot state, so a change only appears once invalidateDraw is called.
     */
    var isPressed = false
    var isHovered = false
    var isFocused = false

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> isPressed = true
                    is PressInteraction.Release, is PressInteraction.Cancel -> isPressed = false
                    is HoverInteraction.Enter -> isHovered = true
                    is HoverInteraction.Exit -> isHovered = false
                    is FocusInteraction.Focus -> isFocused = true
                    is FocusInteraction.Unfocus -> isFocused = false
                }
                // Without this call the node would keep its last frame, because the flags are not
                // observed by draw.
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // Content is drawn first so the overlay sits on top of it.
        drawContent()
        // Press takes precedence and draws at 0.3 alpha; hover or focus alone draws at 0.1, and
        // with none of them set nothing is added.
        if (isPressed) {
            drawRect(
                color = Color.Black.copy(alpha = 0.3f),
                size = size,
            )
        } else if (isHovered || isFocused) {
            drawRect(
                color = Color.Black.copy(alpha = 0.1f),
                size = size,
            )
        }
    }
}
