/*
 * Draws a vertical scrollbar thumb over a LazyColumn by turning LazyListState layout info into
 * fractions of the list's height. The scrollbar modifier works out the thumb height from how many
 * items are visible, counting partial ones, relative to the total. It then places the thumb's top
 * using the first visible item's index plus the part of it scrolled past, mirrored for reverse
 * layouts. drawScrollbar scales both fractions to pixels after the list content is painted, and
 * the alpha follows isScrollInProgress.
 */
package one.premier.ui_mobile.atoms.scrollbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.atoms.text.Text

@Preview
@Composable fun ScrollbarPreview() {
    // The inclusive range gives PREVIEW_LIST_SIZE + 1 items.
    val list = remember { (0..ScrollbarTokens.PREVIEW_LIST_SIZE).toList() }
    val state = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .background(Color.Black)
            .padding(start = 8.dp)
            .scrollbar(state)
            .fillMaxSize(),
        state = state,
    ) {
        items(list) {
            Text("Item " + it)
        }
    }
}

@Composable fun Modifier.scrollbar(state: LazyListState): Modifier {
    // Fades in over 150 ms when a scroll starts and out over 500 ms when it stops.
    val scrollbarAlpha by animateFloatAsState(
        targetValue = ScrollbarTokens.alpha(state.isScrollInProgress),
        animationSpec = tween(ScrollbarTokens.duration(state.isScrollInProgress)),
        label = ScrollbarTokens.LABEL_ALPHA,
    )
    val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
    // This is null when the first visible index is not among the laid-out items, as in an empty
    // list; later steps then treat its size as 0.
    val currentItemLayoutInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == state.firstVisibleItemIndex }
    val firstVisibleItemScrollOffset by remember { derivedStateOf { state.firstVisibleItemScrollOffset } }

    // Part of the whole list that is visible in the viewport
    val scrollThumbHeight = if (layoutInfo.visibleItemsInfo.isEmpty()) {
        ScrollbarTokens.MIN_OFFSET
    } else {
        val currentItemSize = currentItemLayoutInfo?.size ?: 0
        // Take 10 visible items in a 100-item list, with the first scrolled half past and the last
        // half shown: the height is (10 - 0.5 - 0.5) / 100 = 0.09.
        val visibleItemsCount = layoutInfo.visibleItemsInfo.size
        val ratioPassedCurrent = when (currentItemSize) {
            0 -> ScrollbarTokens.MIN_OFFSET
            else -> firstVisibleItemScrollOffset.toFloat() / currentItemSize
        }
        // Measures the last item against the content end, so padding after it does not count as
        // visible.
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
        val lastItem = layoutInfo.visibleItemsInfo.last()
        // The part of the last item beyond the viewport; a zero-sized last item counts as wholly
        // hidden.
        val ratioNotDisplayedLast = ScrollbarTokens.MAX_OFFSET - when (lastItem.size) {
            0 -> ScrollbarTokens.MIN_OFFSET
            else -> (viewportHeight - lastItem.offset).toFloat() / lastItem.size
        }
        (visibleItemsCount - ratioPassedCurrent - ratioNotDisplayedLast) / layoutInfo.totalItemsCount
    }

    // Position of the thumb as a fraction of the track
    val correctedScroll = if (layoutInfo.visibleItemsInfo.isNotEmpty() && currentItemLayoutInfo != null) {
        // Items passed as a fraction of the total: index 20 scrolled half through gives 20.5 / 100
        // = 0.205.
        val currentScroll = (currentItemLayoutInfo.index + when (currentItemLayoutInfo.size) {
            0 -> ScrollbarTokens.MIN_OFFSET
            else -> firstVisibleItemScrollOffset.toFloat() / currentItemLayoutInfo.size
        }) / layoutInfo.totalItemsCount
        // The room left for the thumb's top when the thumb has its computed height.
        val scaledScroll = (ScrollbarTokens.MAX_OFFSET - scrollThumbHeight).coerceIn(ScrollbarTokens.MIN_OFFSET, ScrollbarTokens.MAX_OFFSET)
        when {
            // A thumb below MIN_THUMB_SIZE is drawn enlarged, so its travel 0..scaledScroll is
            // remapped to 0..MAX_TOP_OFFSET: with height 0.09, 0.205 becomes 0.205 * 0.9 / 0.91 ≈
            // 0.203.
            scrollThumbHeight < ScrollbarTokens.MIN_THUMB_SIZE -> when (layoutInfo.reverseLayout) {
                true -> (scaledScroll - currentScroll) * ScrollbarTokens.MAX_TOP_OFFSET / scaledScroll
                else -> currentScroll * ScrollbarTokens.MAX_TOP_OFFSET / scaledScroll
            }
            else -> when (layoutInfo.reverseLayout) {
                // Reverse layouts mirror the position within the travel range.
                true -> scaledScroll - currentScroll
                else -> currentScroll
            }
        }
    } else {
        ScrollbarTokens.THUMB_OFFSET_ZERO
    }
    // Read during composition, because the composable theme lookup cannot run inside the draw
    // lambda.
    val scrollbarColor = ScrollbarTokens.scrollbarColor()

    return this.drawWithContent {
        // List content is drawn first so the thumb paints over it.
        drawContent()

        // The top is clamped to 0..MAX_TOP_OFFSET before it is scaled to pixels.
        drawScrollbar(
            state = state,
            currentItem = currentItemLayoutInfo,
            scrollbarColor = scrollbarColor,
            currentPosition = correctedScroll.coerceIn(
                ScrollbarTokens.MIN_OFFSET, ScrollbarTokens.MAX_TOP_OFFSET),
            scrollThumbHeight = scrollThumbHeight,
            alpha = scrollbarAlpha,
        )
    }
}

/**
 * Draws the thumb at the end edge: its top at [currentPosition] and its height [scrollThumbHeight]
 * (at least MIN_THUMB_SIZE), both as fractions of the track. Nothing is drawn while no item is laid
 * out or the whole list fits the viewport.
 */
private fun DrawScope.drawScrollbar(
    state: LazyListState,
    currentItem: LazyListItemInfo?,
    scrollbarColor: Color,
    currentPosition: Float,
    scrollThumbHeight: Float,
    alpha: Float,
) {
    if (currentItem == null || !(state.canScrollForward || state.canScrollBackward)) return
    val width = ScrollbarTokens.SCROLLBAR_WIDTH.toPx()
    // Enlarged to MIN_THUMB_SIZE to match the remapped position, then scaled to pixels.
    val thumbHeight = scrollThumbHeight.coerceAtLeast(ScrollbarTokens.MIN_THUMB_SIZE) * size.height
    // Placed END_OFFSET_PADDING in from the right edge, with its top at currentPosition times the
    // height.
    drawRoundRect(
        color = scrollbarColor,
        topLeft = Offset(size.width - ScrollbarTokens.END_OFFSET_PADDING.toPx() - width, currentPosition * size.height),
        size = Size(width, thumbHeight),
        cornerRadius = CornerRadius(ScrollbarTokens.CORNER_RADIUS.toPx()),
        alpha = alpha,
    )
}
