/*
 * Placement block that adds offset to position per axis and places placeable at the sum, with a
 * layer built by layerBlock and z-index 0. For example, position (10, 20) with offset (3, -5)
 * places it at (13, 15).
 */
package valvovia

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

import kotlin.jvm.internal.Lambda

/**
 * Places [placeable] with a layer at [position] shifted by [offset].
 */
class PlaceWithLayerLambda(
    private val placeable: Placeable,
    private val position: IntOffset,
    private val offset: IntOffset,
    private val layerBlock: GraphicsLayerScope.() -> Unit
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        val x = offset.x + position.x
        val y = offset.y + position.y
        with(scope) {
            placeable.placeWithLayer(x, y, 0.0f, layerBlock)
        }
    }
}
