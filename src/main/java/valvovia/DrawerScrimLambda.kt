package valvovia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a drawer scrim over the whole draw area in [scrimColor] with the
 * alpha from [dimensionProvider]. Index 0 serves the material drawer, any
 * other index the material3 navigation drawer; both draw the same way.
 */
class DrawerScrimLambda(
    val scrimColor: Color,
    val dimensionProvider: () -> Number,
    val index: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        if (index != 0) {
            // dimensionProvider is read on each draw, so alpha follows its current value,
            // converted from any Number to Float.
            drawScope.drawRect(
                color = scrimColor,
                alpha = dimensionProvider().toFloat(),
            )

            // Keeps the index-0 call below from also drawing.
            return
        }
        drawScope.drawRect(
            color = scrimColor,
            alpha = dimensionProvider().toFloat(),
        )
    }
}
