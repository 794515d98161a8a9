/*
 * Places the wrapped Placeable at (0, 0) through place, which does not mirror for right-to-left
 * layouts.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

class PlacePlaceableLambda2(
    val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope): Unit = scope.run {
        placeable.place(0, 0)
    }
}
