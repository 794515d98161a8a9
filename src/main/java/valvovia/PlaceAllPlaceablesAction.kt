/*
 * Placement lambda that puts every measured placeable at the parent's top-left corner, stacking
 * them.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach
import java.util.ArrayList

class PlaceAllPlaceablesAction(val placeables: ArrayList<Placeable>) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // fastForEach walks the list by index, without an iterator.
            placeables.fastForEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}
