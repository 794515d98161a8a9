/*
 * Measures a scrollable tab row in one pass. It finds the tallest tab by max intrinsic height,
 * measures every tab at exactly that height and at least minTabWidth, and lays their positions end
 * to end from edgePadding. It publishes these positions to tabRowScope, then measures the second
 * content list against the selected tab. The row is twice the edge padding plus the sum of all tab
 * widths; placement is left to TabRowLayoutBlock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.MutableIntList
import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Measure policy of a scrollable tab row: the first content list holds the tabs,
 * the second one is limited to the selected tab's content width.
 */
class TabRowMeasurePolicy2(
    val edgePadding: Float,
    val minTabWidth: Float,
    val tabRowScope: `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`,
    val selectedIndex: Int,
    val indicator: TabScrollController
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        val tabMeasurables = measurables[0]
        val indicatorMeasurables = measurables[1]

        val edgePaddingPx = edgePadding.dp.roundToPx()
        val tabCount = tabMeasurables.size

        // Measure tabs
        var maxTabHeight = 0
        for (tabMeasurable in tabMeasurables) {
            // Heights come from intrinsics with unbounded width; with no tabs, the row height
            // stays 0.
            maxTabHeight = tabMeasurable.maxIntrinsicHeight(Int.MAX_VALUE).coerceAtLeast(maxTabHeight)
        }
        val indexHeight = maxTabHeight
        var tabRowWidth = edgePaddingPx * 2

        // Equal min and max heights force each tab to the row height; only the minimum width is
        // raised.
        val tabConstraint =
            constraints
                .copy(minWidth = minTabWidth.dp.roundToPx(), minHeight = indexHeight, maxHeight = indexHeight)

        val tabLeft = Ref.FloatRef()
        // tabLeft is kept as dp values, while tabRowWidth accumulates pixels.
        tabLeft.element = edgePadding
        val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
        for (i in tabMeasurables.indices) {
            tabPlaceables.add(tabMeasurables[i].measure(tabConstraint))
        }

        val maxTabWidth = MutableIntList()
        for (i in tabMeasurables.indices) {
            maxTabWidth.add(tabMeasurables[i].maxIntrinsicWidth(Int.MAX_VALUE))
        }

        val tabPositions = ArrayList<TabPosition>(tabCount)
        for (i in 0..<tabCount) {
            val tabContentWidth = maxOf(minTabWidth.dp, tabPlaceables[i].width.toDp())
            tabRowWidth += tabContentWidth.roundToPx()
            // contentWidth is the tab's intrinsic width minus HorizontalTextPadding on both sides,
            // never below 24dp.
            val contentWidth = maxOf(maxTabWidth[i].toDp() - HorizontalTextPadding * 2, 24.dp)
            val tabPosition = TabPosition(tabLeft.element.dp, tabContentWidth, contentWidth)
            // Example: edgePadding 52, minTabWidth 90, and tabs measured at 80dp and 120dp give
            // widths of 90dp and 120dp at lefts of 52dp and 142dp. The row is then 52 * 2 + 90 +
            // 120 = 314dp wide, summed in pixels.
            tabLeft.element += tabContentWidth.value
            tabPositions.add(tabPosition)
        }

        // Published before the second list is measured and before placement runs.
        tabRowScope.setTabPositions(tabPositions)

        val indicatorContainerPlaceables = ArrayList<Placeable>(indicatorMeasurables.size)
        for (i in indicatorMeasurables.indices) {
            indicatorContainerPlaceables.add(
                indicatorMeasurables[i].measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = tabPositions[selectedIndex].contentWidth.roundToPx(),
                        minHeight = 0,
                        maxHeight = indexHeight
                    )
                )
            )
        }

        return layout(
            tabRowWidth,
            indexHeight,
            placementBlock = TabRowLayoutBlock(
                tabLeft,
                edgePadding,
                tabPlaceables,
                indicatorContainerPlaceables,
                indicator,
                this@measure,
                edgePaddingPx,
                tabPositions,
                selectedIndex,
                indexHeight
            )
        )
    }
}
