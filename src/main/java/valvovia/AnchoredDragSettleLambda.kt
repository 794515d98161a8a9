/*
 * Animates an anchored draggable from its current offset to the offset of the target anchor,
 * feeding each animation frame into the drag scope.
 */
package valvovia

import androidx.compose.animation.core.animate
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import kotlin.jvm.internal.Ref

class AnchoredDragSettleLambda(
    private val draggableState: AnchoredDraggableState<*>,
    private val velocity: Float
) {
    suspend operator fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<Any?>, target: Any?) {
        val targetOffset = anchors.positionOf(target)
        // A target with no anchor position yields NaN, and then nothing is animated.
        if (!targetOffset.isNaN()) {
            // An unset offset reads as NaN, so the animation starts from 0 in that case.
            val lastValue = draggableState.offset.let { if (it.isNaN()) 0.0f else it }
            val ref = Ref.FloatRef()
            ref.element = lastValue
            animate(
                lastValue,
                targetOffset,
                velocity,
                draggableState.animationSpec,
            ) { value: Float, velocity: Float ->
                scope.dragTo(value, velocity)
                // Records the last animated value reached.
                ref.element = value
            }
        }
    }
}
