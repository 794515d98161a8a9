/*
 * Placement block for the case where the node has scaleToBounds set. It computes a scale factor
 * from node.u to the target size using the content scale, aligns the scaled dimensions inside that
 * size for the current layout direction, and places the placeable with a ScaleLayerBlock layer.
 * Without scaleToBounds, the placeable is placed unscaled at the origin.
 */
package valvovia

import androidx.compose.animation.SkipToLookaheadSizeNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

public class ScaledPlacementBlock(
    private val node: SkipToLookaheadSizeNode,
    private val placeable: Placeable,
    private val size: IntSize,
    private val scope: MeasureScope,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(placement: Placeable.PlacementScope): Unit {
        with(placement) {
            node.scaleToBounds?.run {
                // A zero width or height in node.u skips computeScaleFactor and uses scale 1. For
                // example, (0, 40) gives ScaleFactor(1, 1).
                val scaleFactor = if (node.u.width == 0 || node.u.height == 0) {
                    ScaleFactor(1f, 1f)
                } else {
                    contentScale.computeScaleFactor(
                        node.u.toSize(),
                        size.toSize()
                    )
                }

                // Alignment uses the scaled, rounded size. For example, node.u of 100x50 at scale
                // 0.5 is aligned as 50x25 within size.
                val align = alignment.align(
                    IntSize(
                        (node.u.width * scaleFactor.scaleX).roundToInt(),
                        (node.u.height * scaleFactor.scaleY).roundToInt()
                    ),
                    size,
                    scope.layoutDirection
                )

                placeable.placeWithLayer(
                    align.x,
                    align.y,
                    layerBlock = ScaleLayerBlock(scaleFactor),
                )
            } ?: placeable.place(0, 0, 0f)
        }
    }
}
