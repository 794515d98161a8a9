/*
 * Measures content for a transition-driven layout: the content is measured once with the given
 * constraints, and the reported size is the measured size except in a lookahead pass whose target
 * state fails the predicate, where it is zero. The placeable then goes to PlaceAtOriginLambda for
 * placement.
 */
package valvovia

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class AnimatedSizeMeasure(
    private val predicate: (Any?) -> Boolean,
    private val transition: Transition<Any?>,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val width: Int
        val height: Int
        // During lookahead the content reports zero size unless the target state keeps it visible.
        if (measureScope.isLookingAhead) {
            val targetState = transition.targetState
            if (predicate(targetState)) {
                width = placeable.width
                height = placeable.height
            } else {
                width = IntSize.Zero.width
                height = IntSize.Zero.height
            }
        } else {
            width = placeable.width
            height = placeable.height
        }
        // Even a 0x0 report keeps the measured placeable, so a 200x80 child still reaches the
        // placement block at its full size.
        return measureScope.layout(width, height, placementBlock = PlaceAtOriginLambda(placeable))
    }
}
