/*
 * Draws the wrapped painter in one of two ways, chosen by mode. It either fills the whole draw
 * area or draws at a fixed size centered in it.
 */
package one.premier.base.composekit.presentationlayer.composables

import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class PainterDrawFunction(private val mode: Int) : (DrawScope, ForwardingDrawInfo) -> Unit {
    override fun invoke(drawScope: DrawScope, drawInfo: ForwardingDrawInfo) {
        // Mode 0 stretches the painter to the full drawScope size. Any other mode draws at
        // drawInfo.size, converted from dp to px with the scope's density.
        when (mode) {
            0 -> {
                with(drawInfo.getPainter()) {
                    drawScope.draw(
                        size = drawScope.size,
                        alpha = drawInfo.alpha,
                        colorFilter = drawInfo.colorFilter,
                    )
                }
            }

            else -> {
                val painter = drawInfo.getPainter()
                val size = with(drawScope) { drawInfo.size.toSize() }
                // Centering example: a 48×48 px area and a 24×24 px image give offsets of 12 and
                // 12.
                val xOffset = drawScope.size.center.x - size.center.x
                val yOffset = drawScope.size.center.y - size.center.y
                drawScope.drawContext.transform.translate(left = xOffset, top = yOffset)
                try {
                    with(painter) {
                        drawScope.draw(
                            size = size,
                            alpha = drawInfo.alpha,
                            colorFilter = drawInfo.colorFilter,
                        )
                    }
                } finally {
                    // Undoes the translation even if drawing throws, so later drawing in the same
                    // scope is not shifted.
                    drawScope.drawContext.transform.translate(left = -xOffset, top = -yOffset)
                }
            }
        }
    }
}
