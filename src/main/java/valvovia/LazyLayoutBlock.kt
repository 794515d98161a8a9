/*
 * Builds lambdas that a lazy grid prefetch, lazy lists and a placement pass invoke later, each
 * capturing its arguments. The prefetch block records one line size per call and reports the sizes
 * once a shared counter matches the request count. The list blocks emit one item per list element.
 * The placement block stacks placeables vertically by an Arrangement.
 */
package valvovia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.molecules.tabcomb.`TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$1`
import one.premier.ui_mobile.molecules.tabcomb.`TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$3`
import one.premier.ui_mobile.molecules.tabcomb.`TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$4`
import one.premier.ui_mobile.molecules.tabcomb.TabCombProperties
import one.premier.ui_mobile.molecules.tabcomb.TabCombTokens

@OptIn(ExperimentalFoundationApi::class)
internal fun measuredPrefetchBlock(
    spanCount: Int,
    lineSizes: MutableList<Int>?,
    args: LazyGridMeasureResult,
    callback: ((LazyGridPrefetchResultScopeImpl) -> Unit)?,
    completedCount: Ref.IntRef,
    requests: List<*>
): (LazyLayoutPrefetchState.PrefetchResultScope) -> Unit = { prefetchResultScope ->
    // this block is invoked for each prefetch result measurement
    val lineSize = (0 until prefetchResultScope.placeablesCount).sumOf {
        // Each call measures one line along the main axis: heights are summed when vertical and
        // widths otherwise, added as Long and then narrowed to Int.
        if (args.orientation == Orientation.Vertical) {
            prefetchResultScope.getSize(it).height.toLong()
        } else {
            prefetchResultScope.getSize(it).width.toLong()
        }
    }.toInt()
    lineSizes?.add(lineSize)
    // the callback runs once the counter has reached the number of requests
    if (completedCount.element == requests.size) {
        // A null callback or a null lineSizes skips the report, and a null lineSizes also records
        // no sizes.
        if (callback != null && lineSizes != null) {
            callback
                .invoke(
                    LazyGridPrefetchResultScopeImpl(
                        spanCount,
                        lineSizes
                    )
                )
        }
    } else {
        // completedCount is shared by every call. Example: with three requests and a counter
        // starting at 0, calls one to three raise it to 3, and the fourth call passes all four
        // recorded sizes to the callback.
        completedCount.element++
    }
}

/**
 * Emits one row item per customMenu entry, keyed by ImmutableListKey, with content from
 * LazyRowItemContent given the selection, click handler, scope, list state and option.
 */
internal fun measuredLazyRowBlock(
    customMenu: ImmutableList<*>,
    selectedId: Int?,
    onClick: Function1<*, *>?,
    scope: CoroutineScope,
    state: LazyListState,
    option: Int
): LazyListScope.() -> Unit = {
    items(
        count = customMenu.size,
        key = ImmutableListKey(customMenu, 0),
        itemContent = composableLambdaInstance(
            -1367046214,
            true,
            LazyRowItemContent(customMenu, selectedId, onClick, scope, state, option)
        ) as @Composable LazyItemScope.(Int) -> Unit
    )
}

/**
 * Emits one item per tab with no explicit key and a content type computed from tabs.
 */
internal fun measuredTabCombBlock(
    tabs: ImmutableList<*>,
    rounding: TabCombTokens,
    button: ButtonParams?,
    orientation: TabCombProperties.Size,
    onClick: Function1<*, *>?,
    option: Int
): LazyListScope.() -> Unit = {
    // this block is invoked for the measured lazy list scope
    items(
        count = tabs.size,
        key = null,
        contentType = `TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$3`(
            `TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$1`.INSTANCE,
            tabs
        ),
        itemContent = composableLambdaInstance(
            802480018,
            true,
            `TabCombKt$TabComb$lambda$7$lambda$6$$inlined$items$default$4`(
                tabs,
                option,
                rounding,
                orientation,
                onClick
            )
        ) as @Composable LazyItemScope.(Int) -> Unit
    )
    if (button != null) {
        // When button params are given, one extra item follows all tabs, so the list holds
        // tabs.size + 1 items.
        item(
            content = composableLambdaInstance(
                -972990682,
                true,
                ComposeContentLambda(button, rounding, orientation, 12)
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}

/**
 * Places an optional content placeable at the top, then lays the placeables out in a column by
 * verticalArrangement within constraintsMaxHeight minus WideNavigationRailKt.c in pixels.
 */
internal fun MeasureScope.measuredPlacementBlock(
    placeables: MutableList<Placeable>?,
    verticalArrangement: Arrangement.Vertical,
    railItemSpacing: State<Dp>,
    constraintsMaxHeight: Int,
    content: Ref.ObjectRef<Placeable?>
): Placeable.PlacementScope.() -> Unit = {
    val density: Density = this@measuredPlacementBlock
    var totalContentHeight = constraintsMaxHeight - with(density) { WideNavigationRailKt.c.roundToPx() }

    var totalSpacing = 0
    val contentPlaceable = content.element
    if (contentPlaceable != null && contentPlaceable.height > 0) {
        // Only content with positive height is placed; totalSpacing then reserves its height plus
        // WideNavigationRailKt.d in pixels, and otherwise stays 0.
        contentPlaceable.placeRelative(0, 0)
        totalSpacing = contentPlaceable.height + with(density) { WideNavigationRailKt.d.roundToPx() }
    }
    if (placeables != null) {
        // Except with Arrangement.Center, the reserved space is taken from the available height
        // and added back as an offset, so items start below the content; Center keeps the full
        // height and no offset.
        if (verticalArrangement != Arrangement.Center) {
            totalContentHeight -= totalSpacing
        }
        val mainAxisSize = totalContentHeight
        val sizes = IntArray(placeables.size)
        placeables.forEachIndexed { index, placeable ->
            sizes[index] = placeable.height
            // Every item but the last carries the rail item spacing, e.g. three 40 px items with 8
            // px spacing give sizes 48, 48, 40.
            if (index < placeables!!.size - 1) {
                sizes[index] =
                    placeable.height + with(density) { railItemSpacing.value.roundToPx() }
            }
        }
        val outPositions = IntArray(placeables.size)
        with(verticalArrangement) { density.arrange(mainAxisSize, sizes, outPositions) }
        // Example: content 100 px tall and WideNavigationRailKt.d rounding to 16 px give
        // totalSpacing 116, so under Arrangement.Top the first item lands at y 116.
        val offset = if (!(verticalArrangement == Arrangement.Center)) {
            totalSpacing
        } else {
            0
        }
        placeables.forEachIndexed { index, placeable ->
            placeable.placeRelative(0, outPositions[index] + offset)
        }
    }
}
