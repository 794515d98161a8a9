// Relies on internal Compose foundation pager APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.mutableIntObjectMapOf
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.currentPageOffset
import androidx.compose.foundation.pager.keepAroundItems
import androidx.compose.foundation.pager.measurePager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import kotlinx.coroutines.CoroutineScope

/**
 * The lazy layout measure policy for pager.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class PagerMeasurePolicy(
    val pagerState: PagerState,
    val orientation: Orientation,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val pageSpacing: Dp,
    val pageSize: PageSize,
    val itemProviderLambda: () -> PagerLazyLayoutItemProvider,
    val pageCountProvider: () -> Int,
    val verticalAlignment: Alignment.Vertical?,
    val horizontalAlignment: Alignment.Horizontal?,
    val beyondBoundsPageCount: Int,
    val snapPosition: SnapPosition,
    val coroutineScope: CoroutineScope,
) : LazyLayoutMeasurePolicy {
    /**
     * Measures one pager pass. It turns content padding and page size into pixels, works out the
     * first visible page and its offset from the state, runs measurePager, and then writes the
     * result back into pagerState.
     */
    override fun LazyLayoutMeasureScope.measure(
        constraints: Constraints
    ): MeasureResult {
        // Links this pass to the state's measurement invalidator before any pager state is read.
        pagerState.measurementScopeInvalidator.attachToScope()

        val isVertical = orientation == Orientation.Vertical
        // Checks the incoming constraints for a scrollable container along the pager's own axis.
        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) {
                Orientation.Vertical
            } else {
                Orientation.Horizontal
            }
        )

        // resolve content paddings
        val startPadding: Int
        val endPadding: Int
        // A vertical pager takes absolute left/right insets, while a horizontal one takes
        // start/end insets that follow the layout direction.
        if (isVertical) {
            startPadding = contentPadding.calculateLeftPadding(layoutDirection).roundToPx()
            endPadding = contentPadding.calculateRightPadding(layoutDirection).roundToPx()
        } else {
            startPadding = contentPadding.calculateStartPadding(layoutDirection).roundToPx()
            endPadding = contentPadding.calculateEndPadding(layoutDirection).roundToPx()
        }
        val topPadding = contentPadding.calculateTopPadding().roundToPx()
        val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()
        val totalHorizontalPadding = startPadding + endPadding
        val totalVerticalPadding = topPadding + bottomPadding
        val afterContentPadding = if (isVertical) totalVerticalPadding else totalHorizontalPadding

        // Picks the padding that comes before the first page along the main axis, after accounting
        // for reversal.
        val contentBeforePadding = if (isVertical && !reverseLayout) {
            topPadding
        } else if (isVertical && reverseLayout) {
            bottomPadding
        } else if (!isVertical && !reverseLayout) {
            startPadding
        } else { // !isVertical && reverseLayout
            endPadding
        }
        // Example: vertical, not reversed, top 10, bottom 20 gives a total of 30, before 10 and
        // after 20.
        val contentAfterPadding = afterContentPadding - contentBeforePadding

        // Shrinks the incoming bounds by the total padding on each axis, so pages are measured
        // inside the padded area.
        val contentConstraints = constraints.offset(-totalHorizontalPadding, -totalVerticalPadding)

        // Hands the current density to the state before any page-size or offset math uses it.
        pagerState.density = this@measure

        val pageSpacingPx = pageSpacing.roundToPx()
        // Main-axis room left after padding. It can be zero or negative when the padding exceeds
        // the max size.
        val mainAxisAvailableSize = if (isVertical) {
            constraints.maxHeight - totalVerticalPadding
        } else {
            constraints.maxWidth - totalHorizontalPadding
        }

        // When the layout is reversed and there is no room, the start offset moves back by that
        // negative size. For example, top padding 10 with size -20 gives y = -10.
        val startContentPadding = if (reverseLayout && mainAxisAvailableSize <= 0) {
            if (isVertical) {
                IntOffset(startPadding, topPadding + mainAxisAvailableSize)
            } else {
                IntOffset(startPadding + mainAxisAvailableSize, topPadding)
            }
        } else {
            IntOffset(startPadding, topPadding)
        }

        // The page size is clamped to at least 0, so negative available space never yields a
        // negative page.
        val mainAxisPageSize =
            with(pageSize) {
                    this@measure.calculateMainAxisPageSize(mainAxisAvailableSize, pageSpacingPx)
                }
                .coerceAtLeast(0)
        // Premeasure bounds take the cross axis from the padded constraints and the main axis from
        // the page size. For example, a horizontal pager with page 300 and max height 500 gives
        // maxWidth 300, maxHeight 500.
        pagerState.premeasureConstraints =
            Constraints(
                maxWidth = if (isVertical) contentConstraints.maxWidth else mainAxisPageSize,
                maxHeight = if (!isVertical) contentConstraints.maxHeight else mainAxisPageSize
            )

        val pagerItemProvider = itemProviderLambda()

        // The full main-axis extent including both paddings. For example, 400 + 10 + 20 = 430.
        val visualPageOffset = mainAxisAvailableSize + contentBeforePadding + contentAfterPadding

        var firstVisiblePage = 0
        var currentItemOffset = 0

        // Reads inside this block register no snapshot observation. This pass therefore does not
        // subscribe to currentPage or offset changes through these reads. The two values become
        // measurePager's starting page and offset.
        Snapshot.withoutReadObservation {
            firstVisiblePage =
                pagerState.matchScrollPositionWithKey(
                    pagerItemProvider,
                    pagerState.currentPage
                )

            // The offset is derived from the current page, its fractional offset and the state's
            // page count, using the same sizes and spacing passed to measurePager.
            currentItemOffset =
                currentPageOffset(
                    snapPosition,
                    visualPageOffset,
                    mainAxisPageSize,
                    pageSpacingPx,
                    contentBeforePadding,
                    contentAfterPadding,
                    pagerState.currentPage,
                    pagerState.currentPageOffsetFraction,
                    pagerState.pageCount
                )
        }

        // Merges the state's pinned pages with its beyond-bounds info, so those pages are measured
        // even when off screen.
        val pinnedPages = calculateLazyLayoutPinnedIndices(
            pagerItemProvider,
            pagerState.pinnedPages,
            pagerState.beyondBoundsInfo
        )
        // A fresh empty map is handed to measurePager on every pass.
        val placeables = mutableIntObjectMapOf<List<Placeable>>()

        // The page count comes from the provider, while the offset above used
        // pagerState.pageCount.
        val pagesCount = pageCountProvider()

        val placementScopeInvalidator = pagerState.placementScopeInvalidator

        // The layout callback adds the padding back and clamps to the incoming constraints. For
        // example, content width 280 plus 40 padding becomes 320, then is constrained to a 300
        // maximum.
        return measurePager(
            pagesCount,
            pagerItemProvider,
            mainAxisAvailableSize,
            contentBeforePadding,
            contentAfterPadding,
            pageSpacingPx,
            firstVisiblePage,
            currentItemOffset,
            contentConstraints,
            orientation,
            verticalAlignment,
            horizontalAlignment,
            reverseLayout,
            startContentPadding,
            mainAxisPageSize,
            beyondBoundsPageCount,
            pinnedPages,
            snapPosition,
            placementScopeInvalidator,
            coroutineScope,
            this@measure,
            { width, height, placement ->
                // lay out within the incoming constraints, adding the content paddings back
                layout(
                    constraints.constrainWidth(width + totalHorizontalPadding),
                    constraints.constrainHeight(height + totalVerticalPadding),
                    emptyMap(),
                    placement
                )
            },
            placeables,
        ).also {
            val isLookingAhead = isLookingAhead
            // The result is applied to the state first, and only then are the visible pages passed
            // to keepAroundItems with the state's cache window logic.
            pagerState.applyMeasureResult(it, isLookingAhead)
            keepAroundItems(
                pagerState.cacheWindowLogic,
                it.visiblePagesInfo
            )
        }
    }
}
