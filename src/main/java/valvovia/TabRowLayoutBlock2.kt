/*
 * Keeps everything one placement pass needs in generic slots and lays children out when invoked as
 * a placement lambda. The constructor used sets kind and fills the slots, and invoke casts them
 * back to the types that constructor stored. For the tab row, tab positions gathered while placing
 * tabs feed both the indicator and the scroll step. tabData.selectedTab is shared state that
 * limits auto-scrolling to once per change of selection.
 */
package valvovia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Placement block shared by two layouts: kind 0 places an outlined text field,
 * kind 1 places the tabs, divider and indicator of a scrollable tab row.
 */
class TabRowLayoutBlock2 : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Set by the constructor used; every other field's meaning depends on it, so a slot cast to
     * the wrong kind's type fails at runtime.
     */
    val kind: Int
    val firstInt: Int
    val secondInt: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        firstInt: Int,
        secondInt: Int,
        first: Placeable?,
        second: Placeable?,
        third: Placeable?,
        fourth: Placeable?,
        fifth: Placeable?,
        sixth: Placeable?,
        measurePolicy: OutlinedTextFieldMeasurePolicy,
        measureScope: MeasureScope
    ) {
        kind = 0
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = measurePolicy
        this.eighth = measureScope
    }

    /**
     * Here firstInt carries the edge offset and secondInt the selected index. The Ref slots hold
     * the row width and height measured before placement.
     */
    constructor(
        edgeOffset: Int,
        placeables: ArrayList<Placeable>,
        subcomposeScope: SubcomposeMeasureScope,
        divider: Function2<*, *, *>,
        tabData: ScrollableTabData,
        selectedTabIndex: Int,
        constraints: Constraints,
        layoutWidth: Ref.IntRef,
        layoutHeight: Ref.IntRef,
        indicator: Function3<*, *, *, *>
    ) {
        kind = 1
        this.firstInt = edgeOffset
        this.first = placeables
        this.second = subcomposeScope
        this.third = divider
        this.fourth = tabData
        this.secondInt = selectedTabIndex
        this.fifth = constraints
        this.sixth = layoutWidth
        this.seventh = layoutHeight
        this.eighth = indicator
    }

    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                // The text field branch forwards the stored placeables and sizes, the policy's
                // progress, singleLine and padding, and the scope's density and layout direction
                // to the shared place function.
                val policy = seventh as OutlinedTextFieldMeasurePolicy
                val measureScope = eighth as MeasureScope
                val progress: Float = policy.progress
                val singleLine: Boolean = policy.singleLine
                val density: Float = measureScope.density
                val layoutDirection: LayoutDirection = measureScope.layoutDirection
                val paddingValues: PaddingValues = policy.paddingValues
                OutlinedTextFieldKt.`_access$place`(
                    scope,
                    firstInt,
                    secondInt,
                    first as Placeable?,
                    second as Placeable?,
                    third as Placeable?,
                    fourth as Placeable?,
                    fifth as Placeable?,
                    sixth as Placeable?,
                    progress,
                    singleLine,
                    density,
                    layoutDirection,
                    paddingValues
                )
            }
            else -> {
                val placeables = first as ArrayList<Placeable>
                val subcomposeScope = second as SubcomposeMeasureScope
                val divider = third as Function2<*, *, *>
                val tabData = fourth as ScrollableTabData
                val constraints = fifth as Constraints
                val layoutWidth = sixth as Ref.IntRef
                val layoutHeight = seventh as Ref.IntRef
                val indicator = eighth as Function3<*, *, *, *>
                val padding = TabRowKt.a
                val tabPositions = ArrayList<TabPosition>()
                val size = placeables.size
                // Tabs are laid end to end from the edge offset: offset 52 with widths 100 and 120
                // places them at x 52 and 152, and records those lefts and widths in Dp.
                var left = firstInt
                val edgeOffset = left
                for (index in 0 until size) {
                    val placeable = placeables[index]
                    with(scope) { placeable.placeRelative(left, 0) }
                    tabPositions.add(with(subcomposeScope) { TabPosition(left.toDp(), placeable.width.toDp()) })
                    left += placeable.width
                }
                // Each divider is stretched to the full row width and aligned to the bottom edge.
                val dividers: List<Measurable> =
                    subcomposeScope.subcompose(TabSlots.Divider, divider as @Composable () -> Unit)
                val dividerCount = dividers.size
                for (index in 0 until dividerCount) {
                    val width = layoutWidth.element
                    val placeable = dividers[index]
                        .measure(constraints.copy(minWidth = width, maxWidth = width, minHeight = 0))
                    with(scope) { placeable.placeRelative(0, layoutHeight.element - placeable.height) }
                }
                // The indicator receives the tab positions gathered above, is measured to exactly
                // the row size and is placed at the origin.
                val indicators: List<Measurable> = subcomposeScope.subcompose(
                    TabSlots.Indicator,
                    composableLambdaInstance(
                        -43203918,
                        true,
                        TabIndicatorLambda(indicator, tabPositions, 1)
                    ) as @Composable () -> Unit
                )
                val indicatorCount = indicators.size
                for (index in 0 until indicatorCount) {
                    val placeable = indicators[index]
                        .measure(Constraints.fixed(layoutWidth.element, layoutHeight.element))
                    with(scope) { placeable.placeRelative(0, 0) }
                }
                val scrollState: ScrollState = tabData.scrollState
                val selectedTab: Int? = tabData.selectedTab
                val selectedIndex = secondInt
                // Scrolls only when the selection differs from the one last handled. Storing the
                // index first means later passes with the same selection leave the scroll alone.
                // An index outside the tabs is still stored but scrolls nothing, which also keeps
                // last() from running on an empty list.
                if (selectedTab == null || selectedTab != selectedIndex) {
                    tabData.selectedTab = selectedIndex
                    val selectedPosition = tabPositions.getOrNull(selectedIndex)
                    if (selectedPosition != null) {
                        with(subcomposeScope) {
                            // Scroll so that the selected tab ends up centred in the visible area.
                            val totalWidth = tabPositions.last().right.roundToPx() + edgeOffset
                            val visibleWidth = totalWidth - scrollState.maxValue
                            // Five 100 px tabs after a 52 px offset give a last right of 552, so
                            // totalWidth is 604. With maxValue 304 the visible width is 300.
                            // Selecting index 3 (left 352) gives 352 - (150 - 50) = 252, inside
                            // the 0..304 clamp.
                            val target = (selectedPosition.left.roundToPx() -
                                (visibleWidth / 2 - selectedPosition.width.roundToPx() / 2))
                                .coerceIn(0, (totalWidth - visibleWidth).coerceAtLeast(0))
                            // Launches the scroll in tabData's coroutine scope only when the
                            // position would actually change.
                            if (scrollState.value != target) {
                                tabData.coroutineScope.launch(
                                    block = ScrollTabsLambda(tabData, target, null, 5) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
