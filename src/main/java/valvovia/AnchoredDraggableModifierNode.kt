/*
 * Lays out one child at the offset held by an AnchoredDraggableState. Each measure pass can
 * recompute the drag anchors from the child's measured size. During lookahead the node anchors
 * once, then reuses those anchors and places the child at the target anchor. The main pass always
 * refreshes the anchors and places the child at the live drag offset. The three lateinit fields
 * must be set before the first measure, and onDetach clears the flag so a reattached node anchors
 * again.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class AnchoredDraggableModifierNode : Modifier.Node(), LayoutModifierNode {
    lateinit var anchoredState: AnchoredDraggableState<Any?>
    lateinit var orientation: Orientation
    /**
     * Takes the child's measured size and the incoming constraints, and returns the anchors
     * together with the target that is passed on to updateAnchors.
     */
    lateinit var anchorsProvider: (IntSize, Constraints) -> Pair<DraggableAnchors<Any?>, Any?>
    var anchored = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val scope = this
        val placeable = measurable.measure(constraints)
        // Only lookahead passes after the first anchored one skip recomputing the anchors; main
        // passes always fall through to updateAnchors.
        if (scope.isLookingAhead && anchored) {
            return scope.layout(
                placeable.width,
                placeable.height,
            ) { placeAnchored(scope, placeable) }
        }

        val size = IntSize(placeable.width, placeable.height)
        val (draggableAnchors, newTarget) = anchorsProvider(size, constraints)

        anchoredState.updateAnchors(draggableAnchors, newTarget)

        // Turns true on the first lookahead pass and stays true until onDetach; a main pass alone
        // never sets it.
        anchored = scope.isLookingAhead || anchored
        return scope.layout(
            placeable.width,
            placeable.height,
        ) { placeAnchored(scope, placeable) }
    }

    // Places the content at the state's offset along the drag orientation.
    private fun Placeable.PlacementScope.placeAnchored(scope: MeasureScope, placeable: Placeable) {
        val offset = if (scope.isLookingAhead) {
            anchoredState.anchors.positionOf(anchoredState.targetValue)
        } else {
            anchoredState.requireOffset()
        }
        // Example: Horizontal orientation with an offset of 120.6 places the child at (121, 0).
        val xOffset = if (orientation == Orientation.Horizontal) offset else 0f
        val yOffset = if (orientation == Orientation.Vertical) offset else 0f
        placeable.place(xOffset.roundToInt(), yOffset.roundToInt())
    }

    override fun onDetach() {
        anchored = false
    }
}
