/*
 * Wraps a placement step as a function value: invoking it in a placement scope places the
 * placeable at the origin, in a layer built from the modifier's layer block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.layout.Placeable

class PlaceWithLayerBlock(
    private val placeable: Placeable,
    private val modifier: BlockGraphicsLayerModifier
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        placeable.placeWithLayer(x = 0, y = 0, layerBlock = modifier.layerBlock)
    }
}
