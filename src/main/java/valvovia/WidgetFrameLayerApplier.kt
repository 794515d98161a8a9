/*
 * Copies a ConstraintLayout WidgetFrame's transform values into a Compose graphics layer. A NaN in
 * the frame means unset, and the layer keeps its current value for that property. Pivot and scale
 * are handled in pairs: if either axis is set, both are written, and the unset axis falls back to
 * a default.
 */
package valvovia

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.constraintlayout.core.state.WidgetFrame

class WidgetFrameLayerApplier(
    private val frame: WidgetFrame,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.apply {
            // For example, pivotX 0.2 with pivotY NaN gives an origin of (0.2, 0.5), centred on y.
            if (!frame.pivotX.isNaN() || !frame.pivotY.isNaN()) {
                transformOrigin = TransformOrigin(
                    pivotFractionX = if (frame.pivotX.isNaN()) 0.5f else frame.pivotX,
                    pivotFractionY = if (frame.pivotY.isNaN()) 0.5f else frame.pivotY,
                )
            }

            if (!frame.rotationX.isNaN()) rotationX = frame.rotationX
            if (!frame.rotationY.isNaN()) rotationY = frame.rotationY
            if (!frame.rotationZ.isNaN()) rotationZ = frame.rotationZ

            if (!frame.translationX.isNaN()) translationX = frame.translationX
            if (!frame.translationY.isNaN()) translationY = frame.translationY
            // translationZ sets shadowElevation, not a layer translation.
            if (!frame.translationZ.isNaN()) shadowElevation = frame.translationZ

            if (!frame.scaleX.isNaN() || !frame.scaleY.isNaN()) {
                // For example, scaleX 2 with scaleY NaN gives a 2-by-1 scale, so the unset axis is
                // reset to 1 rather than kept.
                scaleX = if (frame.scaleX.isNaN()) 1f else frame.scaleX
                scaleY = if (frame.scaleY.isNaN()) 1f else frame.scaleY
            }

            if (!frame.alpha.isNaN()) alpha = frame.alpha
        }
    }
}
