/*
 * Draw lambda that paints a filled circle, vertically centered, at the x position held in centerX.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CanvasCircleDrawer(
    val color: Color,
    val radius: Dp,
    val centerX: MutableState<Float>,
    val variant: Int
) : (DrawScope) -> Unit {
    override operator fun invoke(drawBehind: DrawScope) {
        // The Dp radius becomes pixels through the scope's density, and centerX is read on each
        // draw.
        drawBehind.drawCircle(
            color = color,
            radius = with(drawBehind) { radius.toPx() },
            center = Offset(centerX.value, drawBehind.size.height / 2)
        )
    }
}
