/*
 * Measures a main box and a drawer with the same constraints and sizes the layout to the drawer.
 * It places only the main box and hands the drawer's placeable to a shared state while the drawer
 * is open or heading there.
 */
package valvovia

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal class DrawerLayoutPolicy(
    val drawerState: DrawerState,
    val contentState: MutableState<Any?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Requires at least two children, with index 1 as the drawer; fewer children throw.
        val mainBoxPlaceable = measurables[0].measure(constraints)
        val drawerPlaceable = measurables[1].measure(constraints)

        return layout(drawerPlaceable.width, drawerPlaceable.height) {
            mainBoxPlaceable.placeRelative(IntOffset.Zero)

            val currentValue = drawerState.anchoredDraggableState.targetValue
            val visualValue = drawerState.anchoredDraggableState.currentValue
            // A drawer that is settled closed and not opening leaves the previously stored
            // placeable untouched.
            if (currentValue != DrawerValue.Closed || DrawerValue.Open == visualValue) {
                contentState.value = drawerPlaceable
            }
        }
    }
}
