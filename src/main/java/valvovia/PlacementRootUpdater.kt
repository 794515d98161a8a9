/*
 * Placement callback that stores the placement coordinates as the overlay's transition root, or
 * lookahead root in a lookahead pass, then places the content at (0, 0), even when the coordinates
 * are null.
 */
package valvovia

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class PlacementRootUpdater(val scope: MeasureScope, val owner: SharedTransitionOverlayNode, val placeable: Placeable) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val placementScope = p1 as Placeable.PlacementScope
        placementScope.coordinates?.let {
            if (!scope.isLookingAhead) {
                owner.transitionScope.setRoot(it)
            } else {
                owner.transitionScope.setLookaheadRoot(it)
            }
        }
        with(placementScope) { placeable.place(0, 0) }
    }
}
