/*
 * Layout modifier that measures its child, rebuilds the drag anchors of an AnchoredDraggableState
 * from the measured size and the incoming constraints, and places the child shifted by the state's
 * offset along one axis. The three lateinit properties must be set before the first measure pass.
 * anchorsSet records whether a lookahead pass has already supplied anchors, so later lookahead
 * passes skip the anchor update while ordinary passes always run it.
 */
package valvovia

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.Pair
import kotlin.math.roundToInt

internal class AnchoredDraggableModifierNode2<T : Any> : LayoutModifierNode, Modifier.Node() {

    lateinit var state: AnchoredDraggableState<T>
    lateinit var anchorsProvider: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>
    lateinit var orientation: Orientation

    var anchorsSet = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {

        val placeable = measurable.measure(constraints)

        if (!isLookingAhead || !anchorsSet) {
            val (anchors, newTarget)
                    = anchorsProvider(IntSize(placeable.width, placeable.height), constraints)
            state.updateAnchors(anchors, newTarget)
        }
        // Becomes true on the first lookahead pass and stays true until onDetach; lookahead then
        // normal pass both update anchors, a second lookahead pass does not.
        anchorsSet = isLookingAhead || anchorsSet

        return layout(placeable.width, placeable.height) {
            val offset = state.requireOffset()
            // Only the drag axis moves: a horizontal offset of 12.6 places the child at (13, 0).
            val xOffset = if (orientation == Orientation.Horizontal) offset else 0f
            val yOffset = if (orientation == Orientation.Vertical) offset else 0f
            placeable.place(xOffset.roundToInt(), yOffset.roundToInt())
        }
    }

    override fun onDetach() {
        // Cleared so that a reattached node updates its anchors again on its next lookahead pass.
        anchorsSet = false
    }
}
