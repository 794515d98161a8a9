/*
 * Placement block that puts one placeable at the origin of its parent, with kind choosing the
 * call. Kinds using placeRelative mirror the position in right-to-left layouts, so the placeable
 * lands at the right edge there, while place always uses the left edge. Negative kinds and kinds
 * above 21 use place.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlacementLambda6(val placeable: Placeable, val kind: Int) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) =
        with(placementScope) {
            when (kind) {
                0 -> placeable.place(0, 0)
                1 -> placeable.placeRelative(0, 0)
                2 -> placeable.place(0, 0)
                3 -> placeable.placeRelative(0, 0)
                4 -> placeable.place(0, 0)
                5 -> placeable.place(0, 0)
                6 -> placeable.placeRelative(0, 0)
                7 -> placeable.placeRelative(0, 0)
                8 -> placeable.placeRelative(0, 0)
                9 -> placeable.place(0, 0)
                // IntOffset.Zero gives the same position as placeRelative(0, 0).
                10 -> placeable.placeRelative(IntOffset.Zero)
                // Only kind 11 draws the placeable in its own graphics layer.
                11 -> placeable.placeWithLayer(0, 0)
                12 -> placeable.place(0, 0)
                13 -> placeable.place(0, 0)
                14 -> placeable.place(0, 0)
                15 -> placeable.placeRelative(0, 0)
                16 -> placeable.place(0, 0)
                17 -> placeable.place(0, 0)
                18 -> placeable.place(0, 0)
                19 -> placeable.placeRelative(0, 0)
                20 -> placeable.place(0, 0)
                21 -> placeable.place(0, 0)
                else -> placeable.place(0, 0)
            }
        }
}
