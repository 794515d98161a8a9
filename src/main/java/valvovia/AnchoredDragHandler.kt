/*
 * Handles one step of an anchored drag in two modes chosen by variant. Mode 0 takes a DragDelta,
 * inverts it when needed and keeps the component on the axis given by node.N. It then either drags
 * straight to the new offset or, when node.P is set, hands the delta to that effect's
 * applyToScroll with a mode-1 handler as the callback. Mode 1 is that callback: it drags to the
 * offset for the delta it receives and returns what d_2.l makes of the movement it consumed.
 */
package valvovia

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.d_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class AnchoredDragHandler(
    private val node: d_2,
    private val dragScope: AnchoredDragScope,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? { // Return type Any to cover both branches
        when (variant) {
            0 -> {
                val dragEvent = event as DragEvent.DragDelta
                val deltaOffset = dragEvent.delta
                val reverseDirection = node.O
                // A non-null reverseDirection is used as given. When it is null, inversion is true
                // only for a horizontal node laid out right to left.
                val shouldInvert = if (reverseDirection == null) {
                    node.requireLayoutDirection() == LayoutDirection.Rtl && node.N == Orientation.Horizontal
                } else {
                    reverseDirection
                }
                // For example, a horizontal right-to-left drag of (12, 5) becomes (-12, -5), so
                // delta is -12.
                val directionMultiplier = if (shouldInvert) -1.0f else 1.0f
                val scaledOffset = deltaOffset * directionMultiplier
                val orientation = node.N
                val delta = if (orientation == Orientation.Vertical) scaledOffset.y else scaledOffset.x

                val overscrollEffect = node.P
                if (overscrollEffect == null) {
                    val newOffset = node.M.newOffsetForDelta(delta)
                    dragScope.dragTo(newOffset)
                } else {
                    // The mode-1 handler built here shares node and dragScope, so whatever part of
                    // scrollDelta the effect passes down is applied to the same drag.
                    val scrollDelta = d_2.l(node, delta)
                    @Suppress("UNCHECKED_CAST")
                    overscrollEffect.applyToScroll(
                        scrollDelta,
                        NestedScrollSource.UserInput,
                        AnchoredDragHandler(node, dragScope, 1) as (Offset) -> Offset
                    )
                }
                return Unit
            }
            else -> {
                val offsetVal = event as Offset
                val orientation = node.N
                val delta = if (orientation == Orientation.Vertical) offsetVal.y else offsetVal.x

                val offsetForDelta = node.M.newOffsetForDelta(delta)
                val requireOffset = node.M.requireOffset()
                // The current offset is read before dragTo moves it. For example, a current offset
                // of 100 and a new offset of 130 give a consumed movement of 30.
                val scrollDelta = d_2.l(node, offsetForDelta - requireOffset)
                dragScope.dragTo(offsetForDelta)
                return scrollDelta
            }
        }
    }
}
