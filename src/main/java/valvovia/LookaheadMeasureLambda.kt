/*
 * Measures a single child with the incoming constraints and reports its size to onMeasured only
 * during the lookahead pass. It then lays itself out at exactly the child's size, with
 * PlaceableLayoutBlock handling placement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.animation.OnLookaheadMeasured
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class LookaheadMeasureLambda(
    val onMeasured: OnLookaheadMeasured
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)
        // For example, a child measured at 120 by 40 in lookahead gives onMeasured(IntSize(120,
        // 40)); the main pass makes no call.
        if (scope.isLookingAhead) {
            onMeasured.invoke(IntSize(placeable.width, placeable.height))
        }
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceableLayoutBlock(placeable)
        )
    }
}
