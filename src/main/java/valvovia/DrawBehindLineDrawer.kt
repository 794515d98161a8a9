/*
 * Draws a horizontal underline along the bottom edge of the drawing area. The line is thicker and
 * uses the focus color when isDpadCurrent is set.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawBehindLineDrawer(
    private val isDpadCurrent: Boolean,
    private val focusColor: Color,
    private val unfocusedColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = if (isDpadCurrent) 2.dp else 1.dp
        // Converts dp to pixels, so 2.dp at density 2.0 gives 4px.
        val pxStrokeWidth = strokeWidth.value * drawScope.density
        // Centers the stroke half a width above the bottom so the whole stroke stays inside the
        // bounds. With height 40 and a 4px stroke the line sits at y 38.
        val offset = drawScope.size.height - pxStrokeWidth / 2
        drawScope.drawLine(
            color = if (isDpadCurrent) focusColor else unfocusedColor,
            start = Offset(0f, offset),
            end = Offset(drawScope.size.width, offset),
            strokeWidth = pxStrokeWidth
        )
    }
}
