/*
 * Placement lambda that puts one placeable at the parent's top-left corner (0, 0), without
 * right-to-left mirroring.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlaceAtOriginLambda(val placeable: Placeable) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(0, 0)
        }
    }
}
