/*
 * Adapts a no-argument condition to a placement callback, ignoring the placement scope and
 * coordinates and returning the condition's current result.
 */
package valvovia

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlacementConditionLambda(@JvmField val placementCondition: Function0<Boolean>) :
    Lambda<Boolean>(2), Function2<Placeable.PlacementScope, LayoutCoordinates, Boolean> {
    override fun invoke(
        p1: Placeable.PlacementScope,
        p2: LayoutCoordinates
    ): Boolean {
        return placementCondition.invoke()
    }
}
