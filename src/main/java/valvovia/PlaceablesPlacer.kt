/*
 * Places each given placeable at offset (0, 0) in list order; placeRelative mirrors that offset in
 * right-to-left layouts, so children sit right-aligned there.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach

internal class PlaceablesPlacer(
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        placeables.fastForEach { placeable ->
            with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
