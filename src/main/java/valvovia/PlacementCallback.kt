/*
 * Places children for a custom layout according to mode. Mode 0 stacks centerPlaceable and every
 * list item at the origin. Mode 1 sets two items side by side, and mode 2 sets them one above the
 * other, in both cases centring centerPlaceable on their shared edge.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

class PlacementCallback(
    val placeableList: ArrayList<Placeable>,
    val centerPlaceable: Placeable,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Takes the arguments in the opposite order and always selects mode 0.
     */
    constructor(centerPlaceable: Placeable, placeableList: ArrayList<Placeable>) : this(placeableList, centerPlaceable, 0)

    override fun invoke(placementScope: Any?): Any? {
        val scope = placementScope as Placeable.PlacementScope
        with(scope) {
            when (mode) {
                0 -> {
                    centerPlaceable.placeRelative(0, 0)
                    val count = placeableList.size
                    for (i in 0 until count) {
                        placeableList[i].placeRelative(0, 0)
                    }
                    return Unit
                }
                1 -> {
                    placeableList[0].place(0, 0)
                    placeableList[1].place(placeableList[0].width, 0)
                    // Example: a first item 100 wide and a centre 40 wide give centerX 80, so the
                    // centre spans 80 to 120 across the join.
                    val centerX = placeableList[0].width - (centerPlaceable.width / 2)
                    centerPlaceable.place(centerX, 0)
                    return Unit
                }
                else -> {
                    placeableList[0].place(0, 0)
                    placeableList[1].place(0, placeableList[0].height)
                    val centerY = placeableList[0].height - (centerPlaceable.height / 2)
                    centerPlaceable.place(0, centerY)
                    return Unit
                }
            }
        }
    }
}
