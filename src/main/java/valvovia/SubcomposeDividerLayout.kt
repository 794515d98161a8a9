/*
 * Places a row of items, then a divider and an indicator, during a SubcomposeLayout placement
 * pass. Items go left to right at a fixed step, dividers sit on the bottom edge, and the indicator
 * fills the width by height box.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class SubcomposeDividerLayout(
    val items: ArrayList<Placeable>,
    val scope: SubcomposeMeasureScope,
    val dividerContent: @Composable () -> Unit,
    val offsetRef: Ref.IntRef,
    val constraints: Constraints,
    val height: Int,
    val indicatorContent: @Composable (List<Any?>) -> Unit,
    val indicatorItems: ArrayList<Any?>,
    val width: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            for (i in items.indices) {
                // The step is read from offsetRef when placement runs: with a step of 120, item 2
                // lands at x = 240.
                items[i].placeRelative(offsetRef.element * i, 0)
            }
            val dividers = scope.subcompose(SubcomposeSlotType.Divider, dividerContent)
            for (i in dividers.indices) {
                val placeable = dividers[i].measure(constraints.copy(minHeight = 0))
                // Min height 0 lets a divider be shorter than the row; with height 48 and a 1 px
                // divider, it sits at y = 47.
                placeable.placeRelative(0, height - placeable.height)
            }
            val indicators = scope.subcompose(SubcomposeSlotType.Indicator) {
                indicatorContent(indicatorItems)
            }
            for (i in indicators.indices) {
                // Placed last, the indicator draws above the items and dividers.
                indicators[i].measure(Constraints.fixed(width, height)).placeRelative(0, 0)
            }
        }
    }
}
