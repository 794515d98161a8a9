/*
 * Places a single Placeable at a position chosen by kind, shifting it by offset along one axis or
 * both, negated in some kinds. place uses absolute coordinates, placeRelative mirrors x in
 * right-to-left layouts, and kind 6 places the element with its own layer.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    private val placeable: Placeable,
    private val offset: Int,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val i = offset
        with(placementScope) {
            when (kind) {
                0 -> placeable.place(0, -i)
                1 -> placeable.place(-i, 0)
                2 -> placeable.place(i, i)
                3 -> placeable.placeRelative(-i, 0)
                4 -> placeable.place(i, 0)
                5 -> placeable.placeRelative(0, i)
                6 -> placeable.placeWithLayer(0, i)
                7 -> placeable.placeRelative(i, 0)
                8 -> placeable.placeRelative(0, i)
                9 -> placeable.place(0, -i)
                else -> placeable.placeRelative(0, -i)
            }
        }
    }
}
