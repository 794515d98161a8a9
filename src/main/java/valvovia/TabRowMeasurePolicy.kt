/*
 * Measures the tabs of a horizontally scrollable tab row and passes their placeables to a
 * placement block that positions them, the divider and the indicator. Both variants subcompose the
 * tabs slot and measure each tab with at least the minimum tab width. Each then sums the tab
 * widths plus twice the edge padding for the row width and calls layout with that size. The
 * placement object gets the scroll state, the selected index and the caller's constraints
 * unchanged.
 */
package valvovia

import androidx.compose.material.ScrollableTabRowMinimumTabWidth
import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/** Measures a scrollable tab row: variant 0 for Material, anything else for Material 3. */
class TabRowMeasurePolicy(
    val edgePadding: Dp,
    val tabs: @Composable () -> Unit,
    val divider: @Composable () -> Unit,
    val scrollData: Any,
    val selectedTabIndex: Int,
    val indicator: Function3<*, *, *, *>,
    val variant: Int,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        when (variant) {
            0 -> {
                // Throws ClassCastException if scrollData is not the Material scroll state.
                val tabData = scrollData as TabRowScrollState
                val minTabWidth = ScrollableTabRowMinimumTabWidth.roundToPx()
                val padding = edgePadding.roundToPx()
                // Only minWidth changes; the caller's max width and height limits stay as given.
                val tabConstraints = constraints.copy(minWidth = minTabWidth)
                val tabMeasurables = subcompose(TabRowSlots.Tabs, tabs)
                val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
                val size = tabMeasurables.size
                var index = 0
                // The loop ends only if measureInto returns an index larger than the one it was
                // given, since index takes its return value.
                while (index < size) {
                    index = MeasureOutlines.measureInto(tabMeasurables[index], tabConstraints, tabPlaceables, index, 1)
                }
                // IntRef holders are handed to the placement block, which reads the final width
                // and height through them.
                val layoutWidth = Ref.IntRef()
                layoutWidth.element = padding * 2
                val layoutHeight = Ref.IntRef()
                for (i in 0 until tabPlaceables.size) {
                    val placeable = tabPlaceables[i]
                    // With 16 px edge padding and tabs 90, 120 and 100 px wide, the width comes to
                    // 32 + 310 = 342 px; the height is the tallest tab's.
                    layoutWidth.element = placeable.width + layoutWidth.element
                    layoutHeight.element = max(layoutHeight.element, placeable.height)
                }
                layout(
                    layoutWidth.element,
                    layoutHeight.element,
                    placementBlock = TabRowPlacement(
                        padding, tabPlaceables, scope, divider, tabData, selectedTabIndex,
                        constraints, layoutWidth, layoutHeight, indicator,
                    ),
                )
            }
            else -> {
                // Throws ClassCastException if scrollData is not the Material 3 scroll state.
                val tabData = scrollData as Material3TabRowScrollState
                val minTabWidth = TabRowDefaults.ScrollableTabRowMinTabWidth.roundToPx()
                val padding = edgePadding.roundToPx()
                val tabMeasurables = subcompose(Material3TabRowSlots.Tabs, tabs)
                var layoutHeight = 0
                for (i in 0 until tabMeasurables.size) {
                    // The height is found from intrinsics before any tab is measured, so all tabs
                    // can then be measured to the tallest one's height; no tabs gives 0.
                    layoutHeight = max(layoutHeight, tabMeasurables[i].maxIntrinsicHeight(Int.MAX_VALUE))
                }
                // Equal minHeight and maxHeight force every tab to exactly layoutHeight.
                val tabConstraints = constraints.copy(
                    minWidth = minTabWidth,
                    minHeight = layoutHeight,
                    maxHeight = layoutHeight,
                )
                val tabPlaceables = ArrayList<Placeable>()
                val tabContentWidths = ArrayList<Dp>()
                for (i in 0 until tabMeasurables.size) {
                    val measurable = tabMeasurables[i]
                    val placeable = measurable.measure(tabConstraints)
                    // Takes the smaller of the tab's intrinsic width at its measured height and
                    // its placed width, converts to dp, then removes text padding on both sides;
                    // at density 2, a 120 px tab with 100 px intrinsic width gives 50 dp minus
                    // twice HorizontalTextPadding, which can go negative for very narrow content.
                    val contentWidth =
                        min(measurable.maxIntrinsicWidth(placeable.height), placeable.width).toDp() -
                            HorizontalTextPadding * 2
                    tabPlaceables.add(placeable)
                    // tabContentWidths stays index-aligned with tabPlaceables, with one entry per
                    // tab in tab order.
                    tabContentWidths.add(contentWidth)
                }
                var layoutWidth = padding * 2
                for (i in 0 until tabPlaceables.size) {
                    layoutWidth = tabPlaceables[i].width + layoutWidth
                }
                // Unlike the Material branch, this placement also receives the per-tab content
                // widths.
                layout(
                    layoutWidth,
                    layoutHeight,
                    placementBlock = Material3TabRowPlacement(
                        padding, tabPlaceables, scope, divider, tabData, selectedTabIndex,
                        tabContentWidths, constraints, layoutWidth, layoutHeight, indicator,
                    ),
                )
            }
        }
    }
}
