/*
 * Draws a vertical scrollbar thumb over a lazy list by reading the LazyListState layout info while
 * the list scrolls. The scrollbar modifier first gets the thumb length from
 * getThumbSizeNormalizedReal and then passes it to getThumbOffsetNormalized, which needs that
 * length to place the thumb. Both return fractions, which the draw step multiplies by the
 * component height. The thumb's alpha animates toward a ScrollbarTokens value chosen by whether a
 * scroll is in progress. The preview shows the modifier on a 101-item LazyColumn.
 */
package one.premier.ui.v3_1.mobile.atoms.scrollbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.mobile.atoms.text.Text

@Composable
internal fun Modifier.scrollbar(state: LazyListState): Modifier {
    // Target alpha and tween length both come from ScrollbarTokens and depend on the scrolling
    // flag, so each time the flag flips, animateFloatAsState starts a new fade toward the other
    // value.
    val targetAlpha = ScrollbarTokens.alpha(state.isScrollInProgress)
    val duration = ScrollbarTokens.duration(state.isScrollInProgress)
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(duration),
        label = "alpha"
    )
    val layoutInfoState = remember {
        derivedStateOf {
            state.layoutInfo
        }
    }
    // Finds the visible entry whose index matches firstVisibleItemIndex; this is null when nothing
    // is visible, and a null result stops both the offset step and drawing.
    val currentVisibleItemLayoutInfo =
        layoutInfoState.value.visibleItemsInfo.firstOrNull { itemInfo ->
            itemInfo.index == state.firstVisibleItemIndex
        }
    val firstVisibleItemScrollOffset by remember {
        derivedStateOf {
            state.firstVisibleItemScrollOffset
        }
    }
    val scrollAmount = (currentVisibleItemLayoutInfo?.size ?: 0)

    val satiety = getThumbSizeNormalizedReal(
        isEmpty = layoutInfoState.value.visibleItemsInfo.isEmpty(),
        firstVisibleItemSize = scrollAmount,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
        layoutInfo = layoutInfoState.value,
    )

    // Without a matched first item the offset falls back to 0f, but the draw block then skips the
    // thumb anyway.
    val indicatorOffset =
        if (layoutInfoState.value.visibleItemsInfo.isNotEmpty() && currentVisibleItemLayoutInfo != null) {
            getThumbOffsetNormalized(
                firstVisibleItem = currentVisibleItemLayoutInfo,
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
                layoutInfo = layoutInfoState.value,
                thumbSize = satiety,
                reverseLayout = layoutInfoState.value.reverseLayout,
            )
        } else {
            0f
        }

    val color = ScrollbarTokens.scrollbarColor()

    return this
        .drawWithContent {
            drawContent()
            if (currentVisibleItemLayoutInfo != null && state.layoutInfo.totalItemsCount > 0) {
                // The thumb is 4dp wide and sits flush against the right edge; with offset 0.25,
                // length 0.1 and an 800px height, it spans 200px to 280px from the top.
                val thumbWidth = 4.dp.toPx()
                drawRect(
                    color = color,
                    topLeft = Offset(size.width - thumbWidth, indicatorOffset * size.height),
                    size = Size(thumbWidth, satiety * size.height),
                    alpha = alpha,
                )
            }
        }
}

// Normalized position of the thumb's top edge; small thumbs are laid out within 90% of the track
@Composable
private inline fun getThumbOffsetNormalized(
    firstVisibleItem: LazyListItemInfo,
    firstVisibleItemScrollOffset: Int,
    layoutInfo: LazyListLayoutInfo,
    thumbSize: Float,
    reverseLayout: Boolean,
): Float {
    // Share of the first item already scrolled past; a zero-size item gives 0f instead of dividing
    // by zero, e.g. 30px of a 60px item gives 0.5.
    val normalizedCurrentFirstVisibleItemScrollOffset = when (firstVisibleItem.size) {
        0 -> 0f
        else -> firstVisibleItemScrollOffset.toFloat() / firstVisibleItem.size
    }
    // Fractional item position over the whole list: index 20 plus 0.5 across 101 items gives about
    // 0.203.
    val observableRelativeFatIndex =
        (firstVisibleItem.index + normalizedCurrentFirstVisibleItemScrollOffset) / layoutInfo.totalItemsCount
    val satietyReminder = (1f - thumbSize).coerceIn(0f, 1f)
    // Thumbs of at least 0.1 use the position as is; smaller ones scale it by 0.9 / (1 -
    // thumbSize), e.g. length 0.05 and position 0.5 give 0.5 * 0.9 / 0.95 ≈ 0.474. Reverse layout
    // measures the position back from 1 - thumbSize.
    return if (thumbSize >= 0.1f) {
        if (reverseLayout) satietyReminder - observableRelativeFatIndex else observableRelativeFatIndex
    } else {
        if (reverseLayout) {
            (satietyReminder - observableRelativeFatIndex) * 0.9f / satietyReminder
        } else {
            observableRelativeFatIndex * 0.9f / satietyReminder
        }
    }
}

// Share of the list that is visible, without the hidden parts of the first and last visible items
@Composable
private inline fun getThumbSizeNormalizedReal(
    isEmpty: Boolean,
    firstVisibleItemSize: Int,
    firstVisibleItemScrollOffset: Int,
    layoutInfo: LazyListLayoutInfo,
): Float {
    // Returning early here keeps last() below from running on an empty list.
    if (isEmpty) {
        return 0f
    }
    val normalizedCurrentFirstVisibleItemScrollOffset = when (firstVisibleItemSize) {
        0 -> 0f
        else -> firstVisibleItemScrollOffset.toFloat() / firstVisibleItemSize
    }
    // The visible area ends before the trailing content padding, so padding does not count as
    // visible item space.
    val viewportEnd = layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
    val lastVisibleItem = layoutInfo.visibleItemsInfo.last()
    // With viewportEnd 800, last item offset 760 and size 100, 0.4 of that item shows, so 0.6 is
    // hidden.
    val normalizedLastItemHiddenPart = 1f - when (lastVisibleItem.size) {
        0 -> 0f
        else -> (viewportEnd - lastVisibleItem.offset).toFloat() / lastVisibleItem.size
    }
    // For example, 10 visible items minus 0.5 and 0.6 leaves 8.9 fully shown, and 8.9 / 101 gives
    // a thumb of about 0.088.
    val fullVisibleItems = layoutInfo.visibleItemsInfo.size -
        normalizedCurrentFirstVisibleItemScrollOffset -
        normalizedLastItemHiddenPart
    return fullVisibleItems / layoutInfo.totalItemsCount
}

@Preview
@Composable
internal fun ScrollbarPreview() {
    // Items are keyed by their own value, so each row keeps a stable identity while scrolling.
    val items = remember { (0..100).toList() }
    val state = rememberLazyListState()

    LazyColumn(
        state = state,
        modifier = Modifier
            .background(Color.Black)
            .padding(start = 8.dp)
            .scrollbar(state)
            .fillMaxSize(),

        content = {
            items(
                items = items,
                key = { item -> item }
            ) { item ->
                // При скролле каждого айтема, при нужной расцветке в логкате
                // будет написано что компонент item был изменен
                Text("Item $item")
            }
        },
    )
}
