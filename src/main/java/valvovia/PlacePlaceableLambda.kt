/*
 * Places the wrapped placeable at the origin of the parent layout when invoked as a placement
 * block.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

public class PlacePlaceableLambda public constructor(
    private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(p1: Placeable.PlacementScope) {
        with(p1) { placeable.place(0, 0) }
    }
}
