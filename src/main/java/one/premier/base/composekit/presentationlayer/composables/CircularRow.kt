package one.premier.base.composekit.presentationlayer.composables

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp

/**
 * The row reports Int.MAX_VALUE items so it can be scrolled far in either direction before
 * reaching an end.
 */
const val CIRCULAR_ROW_ITEMS_COUNT = Int.MAX_VALUE
/**
 * Starting in the middle (1073741823) leaves about a billion items on each side, and this index
 * maps to items[0].
 */
const val CIRCULAR_ROW_START_INDEX = CIRCULAR_ROW_ITEMS_COUNT / 2

/**
 * The LazyRow that scrolls horizontally.
 *
 * @see LazyRow for more details
 */
@Composable
fun CircularRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberCircularRowState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.Start,
    verticalAlignment: Alignment.Vertical =
        Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        content = content,
    )
}

/**
 * Creates circular items list by [items] collection.
 * @param items collection of data used by the [LazyListScope] to construct item content.
 * @param itemContent the content displayed by a single circular item.
 */
inline fun <T> LazyListScope.circularItems(
    items: List<T>,
    noinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(CIRCULAR_ROW_ITEMS_COUNT) { index ->
    val itemIndex = (index - CIRCULAR_ROW_START_INDEX).mod(items.size)
    // mod always gives 0 until items.size, so indexes before the start wrap backwards. With 3
    // items, START - 1 gives 2, the last item. An empty list throws, because mod by zero fails.
    val item = items[itemIndex]
    itemContent(item)
}

/**
 * Creates indexed circular items list by [items] collection.
 * @param items collection of data used by the [LazyListScope] to construct item content.
 * @param itemContent the content displayed by a single circular item.
 */
inline fun <T> LazyListScope.circularItemsIndexed(
    items: List<T>,
    noinline itemContent: @Composable LazyItemScope.(index: Int, originIndex: Int, item: T) -> Unit,
) = items(CIRCULAR_ROW_ITEMS_COUNT) { index ->
    val itemIndex = (index - CIRCULAR_ROW_START_INDEX).mod(items.size)
    val item = items[itemIndex]
    // index is the position in the endless row; itemIndex is the position in items.
    itemContent(index, itemIndex, item)
}

/**
 * Searches in [LazyListState] visible items and returns the distance between the item center
 * and the viewport center as a fraction of the item size.
 * If the element is not visible returns 1f.
 * @param itemIndex index of the element in the list.
 */
fun LazyListState.getCenterOffsetFractionByItemIndex(itemIndex: Int): Float {
    // Positive when the item center is left of the viewport center. Example: offset 100, size 200,
    // viewport width 1000 gives (500 - 200) / 200 = 1.5. An item that is not visible gives 1f, the
    // same as a visible item exactly one item width to the left of center.
    return layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex }?.let {
        val centerOffsetPosition = it.offset + it.size.toFloat() / 2
        val centerScreenPosition = layoutInfo.viewportSize.center.x
        val centerOffset = centerScreenPosition - centerOffsetPosition
        val defaultCardOffset = it.size
        return@let centerOffset / defaultCardOffset
    } ?: 1f
}

/**
 * Remembers a [LazyListState] whose first visible item is the one at [CIRCULAR_ROW_START_INDEX]
 * (items[0]), scrolled by [initialScrollOffset].
 */
@Composable
fun rememberCircularRowState(
    initialScrollOffset: () -> Int = { 0 },
) = rememberSaveable(
    saver = LazyListState.Saver,
) { LazyListState(CIRCULAR_ROW_START_INDEX, initialScrollOffset()) }
