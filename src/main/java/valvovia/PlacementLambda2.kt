/*
 * Placement step for a motion layout. When invoked with a placement scope, it has the captured
 * MotionMeasurer lay out the captured measurables using the captured placeables map, then returns
 * Unit.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.MotionMeasurer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PlacementLambda2(
    @JvmField val measurer: MotionMeasurer,
    @JvmField val measurables: List<Any?>,
    @JvmField val placeables: LinkedHashMap<Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Lays out the captured measurables with [measurer].
     */
    override fun invoke(p1: Any?): Any? {
        // The argument must be a PlacementScope, or the cast throws.
        val placementScope = p1 as Placeable.PlacementScope
        measurer.performLayout(
            placementScope,
            measurables,
            placeables
        )
        return Unit
    }
}
