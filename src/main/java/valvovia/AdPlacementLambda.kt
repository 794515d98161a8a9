/*
 * Places an already measured child inside its parent, at the offset that the holder node's
 * alignment computes from the parent size, the child size and the layout direction.
 */
package valvovia

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize

class AdPlacementLambda(
    private val holder: AnimatedSizeModifierNode,
    private val parentSize: IntSize,
    private val width: Int,
    private val height: Int,
    private val measureScope: MeasureScope,
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Read at placement time, so the holder's current alignment is used.
        val alignment = holder.alignment
        val childSize = IntSize(width, height)
        val direction = measureScope.layoutDirection
        val aligned = alignment.align(parentSize, childSize, direction)
        scope.place(placeable, aligned)
    }
}
