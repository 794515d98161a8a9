/*
 * Graphics-layer block that unpacks two floats from one Long, with the high 32 bits as scaleX and
 * the low 32 bits as scaleY. It scales from the top-left corner, so content grows right and down.
 */
package valvovia

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class ScaleLayerBlock(
    @JvmField val packedScale: Long,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val scaleX = Float.fromBits((packedScale shr 32).toInt())
        val scaleY = Float.fromBits((packedScale and 0xFFFFFFFFL).toInt())
        scope.scaleX = scaleX
        scope.scaleY = scaleY
        scope.transformOrigin = TransformOrigin(0f, 0f)
    }
}
