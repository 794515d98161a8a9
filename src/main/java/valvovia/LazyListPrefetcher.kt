/*
 * Prefetches lazy-list items one step ahead of scrolling. onScroll schedules the item just past
 * the visible edge in the scroll direction and marks it urgent when the current delta would
 * already reach it. onVisibleItemsUpdated cancels that request once the edge has moved on, and
 * reschedules after the item count changes. onNestedPrefetch precomposes a run of items for nested
 * lists. The fields carry the last direction, delta, item count and scheduled request between
 * these callbacks.
 */
package valvovia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListPrefetchScope
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope

@OptIn(ExperimentalFoundationApi::class)
class LazyListPrefetcher(private val prefetchCount: Int) : LazyListPrefetchStrategy {
    private var scrollForward = false
    /**
     * This stays -1 until the first onVisibleItemsUpdated, so the first layout is never treated as
     * a change in item count.
     */
    private var lastTotalItemsCount = -1
    private var lastScrollDelta = 0f
    /**
     * A value of -1 means nothing is scheduled. prefetchHandle belongs to this index and is
     * cleared together with it.
     */
    private var scheduledIndex = -1
    private var prefetchHandle: LazyLayoutPrefetchState.PrefetchHandle? = null

    override fun NestedPrefetchScope.onNestedPrefetch(firstIndex: Int) {
        val nestedPrefetchItemCount = this.nestedPrefetchItemCount
        // A value of -1 means the nested list gave no count, so prefetchCount is used. For
        // example, firstIndex 3 with a count of 2 precomposes items 3 and 4.
        val count = if (nestedPrefetchItemCount == -1) prefetchCount else nestedPrefetchItemCount
        for (i in 0 until count) {
            schedulePrecomposition(firstIndex + i)
        }
    }

    override fun LazyListPrefetchScope.onScroll(
        delta: Float,
        layoutInfo: LazyListLayoutInfo
    ) {
        if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
            // A negative delta counts as forward, and prefetchIndex then looks past the last
            // visible item.
            val scrollingForward = delta < 0
            val indexToPrefetch: Int = prefetchIndex(layoutInfo, scrollingForward)

            // Indexes past either end are skipped. For example, -1 results when scrolling backward
            // from item 0.
            if (indexToPrefetch in 0 until layoutInfo.totalItemsCount) {
                if (indexToPrefetch != scheduledIndex) {
                    // Only a change of direction cancels the old handle. In the same direction it
                    // is just replaced in prefetchHandle.
                    if (scrollForward != scrollingForward) {
                        scheduledIndex = -1
                        prefetchHandle?.cancel()
                        prefetchHandle = null
                    }
                    scrollForward = scrollingForward
                    scheduledIndex = indexToPrefetch
                    prefetchHandle = schedulePrefetch(indexToPrefetch)
                }

                if (scrollingForward) {
                    val lastItem = layoutInfo.visibleItemsInfo.last()
                    val spacing = layoutInfo.mainAxisItemSpacing
                    val lastItemEnd = lastItem.offset + lastItem.size + spacing
                    val viewportEnd = layoutInfo.viewportEndOffset

                    // For example, the last item ends at 1050 including spacing, the viewport ends
                    // at 1000 and delta is -80. Since 50 < 80, this scroll passes the edge, so the
                    // request is made urgent.
                    if (lastItemEnd - viewportEnd < -delta) {
                        prefetchHandle?.markAsUrgent()
                    }
                } else {
                    val firstItem = layoutInfo.visibleItemsInfo.first()
                    val viewportStart = layoutInfo.viewportStartOffset
                    val firstItemStart = firstItem.offset

                    if (viewportStart - firstItemStart < delta) {
                        prefetchHandle?.markAsUrgent()
                    }
                }
            }
        }
        lastScrollDelta = delta
    }

    override fun LazyListPrefetchScope.onVisibleItemsUpdated(layoutInfo: LazyListLayoutInfo) {
        val currentScheduledIndex = scheduledIndex
        if (currentScheduledIndex != -1 && layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val idx: Int = prefetchIndex(layoutInfo, scrollForward)
            // The edge has moved since scheduling, so the request no longer matches and is
            // dropped.
            if (currentScheduledIndex != idx) {
                scheduledIndex = -1
                prefetchHandle?.cancel()
                prefetchHandle = null
            }
        }

        val totalItemsCount = layoutInfo.totalItemsCount
        val prevTotalItemsCount = lastTotalItemsCount

        // Reschedules only after a real count change that followed a nonzero scroll, using that
        // scroll's direction.
        if (prevTotalItemsCount != -1 && lastScrollDelta != 0f && prevTotalItemsCount != totalItemsCount && layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val indexToPrefetch: Int = prefetchIndex(layoutInfo, lastScrollDelta < 0)
            if (indexToPrefetch in 0 until totalItemsCount) {
                scheduledIndex = indexToPrefetch
                prefetchHandle = schedulePrefetch(indexToPrefetch)
            }
        }
        lastTotalItemsCount = totalItemsCount
    }

    companion object {
        // Index of the item just outside the visible ones in the scroll direction.
        @JvmStatic
        fun prefetchIndex(layoutInfo: LazyListLayoutInfo, scrollingForward: Boolean): Int {
            return if (scrollingForward) {
                layoutInfo.visibleItemsInfo.last().index + 1
            } else {
                layoutInfo.visibleItemsInfo.first().index - 1
            }
        }
    }
}
