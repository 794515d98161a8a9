/*
 * Copies alpha, uniform scale and transform origin from optional State holders onto a graphics
 * layer. Each value is read when the block runs, so the layer follows the current state values.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerLambda(
    @JvmField val alpha: State<Float>?,
    @JvmField val scale: State<Float>?,
    @JvmField val transformOrigin: State<TransformOrigin>?
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // A null holder gives the identity value: alpha 1, scale 1 on both axes, and a centered
        // origin.
        graphicsLayerScope.alpha = alpha?.value ?: 1.0f
        graphicsLayerScope.scaleX = scale?.value ?: 1.0f
        graphicsLayerScope.scaleY = scale?.value ?: 1.0f
        graphicsLayerScope.transformOrigin = transformOrigin?.value ?: TransformOrigin.Center
    }
}
