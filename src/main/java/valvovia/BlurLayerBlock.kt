/*
 * Applies a blur render effect, an outline shape and clipping to a graphics layer, converting the
 * Dp radii to pixels with the layer's own density each time it runs.
 */
package valvovia

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp

class BlurLayerBlock(
    private val blurRadiusX: Dp,
    private val blurRadiusY: Dp,
    private val edgeMode: TileMode,
    private val shape: Shape?,
    private val clip: Boolean,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        val radiusX = with(scope) { blurRadiusX.toPx() }
        val radiusY = with(scope) { blurRadiusY.toPx() }
        // blur only applies when both radii are positive
        scope.renderEffect = if (radiusX > 0.0F && radiusY > 0.0F) BlurEffect(radiusX, radiusY, edgeMode) else null
        // A null shape falls back to a rectangle, so the layer always gets an outline.
        scope.shape = shape ?: RectangleShape
        scope.clip = clip
    }
}
