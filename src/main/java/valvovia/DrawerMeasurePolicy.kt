/*
 * Measures every drawer child with its minimum size removed, sizes the layout to the widest and
 * tallest child, and shifts each child horizontally by the drawer's current offset. Inside the
 * placement block it also writes a progress fraction derived from that offset and keeps a
 * visibility flag in step with whether the drawer is open. Both state writes sit in the placement
 * block, so they run on every placement pass.
 */
package valvovia

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import kotlin.math.roundToInt

/** MeasurePolicy for Drawer content. */
internal class DrawerMeasurePolicy(
    private val drawerState: DrawerState,
    private val visibilityState: MutableState<Boolean>,
    private val progressState: MutableFloatState,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val minWidth = 0
        val minHeight = 0
        // Zeroing the minimums lets each child keep its own size, so the box ends up the size of
        // the largest child.
        val looseConstraints = constraints.copy(minWidth = minWidth, minHeight = minHeight)
        var boxWidth = 0
        var boxHeight = 0
        val placeables =
            measurables.fastMap {
                it.measure(looseConstraints).also { placeable ->
                    boxWidth = maxOf(boxWidth, placeable.width)
                    boxHeight = maxOf(boxHeight, placeable.height)
                }
            }
        return layout(boxWidth, boxHeight) {
            placeables.fastForEach {
                // For boxWidth 300, a child 200 wide and currentOffset -150: (300 - 200) * (1 +
                // -150 / 300) = 100 * 0.5 = 50; with offset 0 the same child lands at x = 100.
                val xOffset = ((boxWidth - it.width) * (1 + drawerState.currentOffset / boxWidth))
                it.place(x = xOffset.roundToInt(), y = 0)
            }
            // Uses the same factor as the placement, so offset -150 on a 300-wide box gives 0.5
            // and offset 0 gives 1.
            progressState.floatValue = 1 + drawerState.currentOffset / boxWidth
            // Comparing first means the state is only written when the open flag has actually
            // changed.
            if (visibilityState.value != drawerState.isOpen) visibilityState.value = drawerState.isOpen
        }
    }
}
