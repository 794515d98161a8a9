/*
 * Measures the wrapped content at the incoming constraints, asks anchorsProvider for draggable
 * anchors and a target value based on the measured size, and pushes both into the shared
 * AnchoredDraggableState before placing the content at its own size. The anchorsInitialized flag
 * links the two kinds of pass: regular passes always refresh the anchors, while lookahead passes
 * refresh them only until one lookahead pass has run since the node was attached.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.Pair

internal class AnchoredDraggableAnchorsModifier<T>(
    var state: AnchoredDraggableState<T>, var anchorsProvider: (IntSize, Constraints) -> Pair<DraggableAnchors<T>, T>,
    var orientation: Orientation
) : Modifier.Node(), LayoutModifierNode {
    var anchorsInitialized: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are refreshed on every regular pass, but only once during lookahead.
        if (!isLookingAhead || !anchorsInitialized) {
            val (anchors, target) = anchorsProvider(IntSize(placeable.width, placeable.height), constraints)
            state.updateAnchors(newAnchors = anchors, newTarget = target)
        }
        // Only a lookahead pass can set the flag, and only onDetach clears it.
        anchorsInitialized = isLookingAhead || anchorsInitialized
        return layout(placeable.width, placeable.height) {
            PlacementLambda(this@measure, this@AnchoredDraggableAnchorsModifier, placeable, 26).invoke(this)
        }
    }

    override fun onDetach() {
        // Cleared so that a reattached node updates its anchors again on its next lookahead pass.
        anchorsInitialized = false
    }
}
