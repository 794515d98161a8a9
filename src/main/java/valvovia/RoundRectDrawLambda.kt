/*
 * Fills the draw scope with a rounded rectangle, picking firstColor or secondColor by a flag and
 * deriving the corner radius from a dp value multiplied by a scale.
 */
package valvovia

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

public class RoundRectDrawLambda(
    private val useFirstColor: Boolean,
    private val firstColor: Color,
    private val secondColor: Color,
    private val radiusDp: Float,
    private val radiusScale: Float,
    private val kind: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // CornerRadius with only x gives equal x and y radii; for example, radiusDp 8 at
            // density 2 with radiusScale 0.5 gives 8px corners.
            drawRoundRect(
                color = if (useFirstColor) firstColor else secondColor,
                cornerRadius = CornerRadius(
                    x = radiusDp.dp.toPx() * radiusScale
                )
            )
        }
    }
}
