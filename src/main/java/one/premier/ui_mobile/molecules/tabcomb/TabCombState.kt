/*
 * Holds a LazyListState that starts at the given index and offset, and exposes only its current
 * position and two scroll calls that forward to it. TabComb hands lazyListState to its LazyRow, so
 * these calls move that row once it is composed.
 */
package one.premier.ui_mobile.molecules.tabcomb

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable

@Stable
class TabCombState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
) {

    internal val lazyListState: LazyListState = LazyListState(
        firstVisibleItemIndex = initialFirstVisibleItemIndex,
        firstVisibleItemScrollOffset = initialFirstVisibleItemScrollOffset
    )

    val firstVisibleItemIndex: Int
        get() = lazyListState.firstVisibleItemIndex

    val firstVisibleItemScrollOffset: Int
        get() = lazyListState.firstVisibleItemScrollOffset

    /**
     * Suspends until the animation finishes, so it must run inside a coroutine.
     */
    suspend fun animateScrollToItem(
        index: Int = 0,
        scrollOffset: Int = 0
    ) {
        lazyListState.animateScrollToItem(index, scrollOffset)
    }

    suspend fun scrollToItem(
        index: Int = 0,
        scrollOffset: Int = 0
    ) {
        lazyListState.scrollToItem(index, scrollOffset)
    }
}
