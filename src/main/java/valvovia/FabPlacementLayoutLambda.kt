/*
 * Places all content at the top-left corner. When a FAB placement exists, it puts each FAB at
 * placement.left with its top at layoutHeight minus fabHeight, e.g. 800 - 56 = 744.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import me.onebone.toolbar.FabPlacement

class FabPlacementLayoutLambda(
    private val placeables: ArrayList<Placeable>,
    private val fabPlacement: FabPlacement?,
    private val fabPlaceables: ArrayList<Placeable>,
    private val layoutHeight: Int,
    private val fabHeight: Int?
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        placeables.forEach { placeable -> with(p1) { placeable.place(0, 0) } }
        fabPlacement?.let { placement->
            fabPlaceables.forEach { placeable ->
                with(p1) { placeable.place(placement.left, layoutHeight - fabHeight!!) }
            }
        }
    }
}
