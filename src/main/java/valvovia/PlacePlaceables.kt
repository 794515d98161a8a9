/*
 * Places two measured children: first at the start edge at height firstY, and second at (secondX,
 * secondY). placeRelative mirrors the x offsets in right-to-left layouts.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

class PlacePlaceables(
    @JvmField val first: Placeable,
    @JvmField val firstY: Int,
    @JvmField val second: Placeable,
    @JvmField val secondX: Int,
    @JvmField val secondY: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            first.placeRelative(0, firstY)
            second.placeRelative(secondX, secondY)
        }
    }
}
