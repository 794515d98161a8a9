/*
 * Wraps a LazyListState so callers can read and move the tab row's scroll position while the list
 * state itself stays internal to the module.
 */
package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable

@Stable
class TabCombState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0
) {
    /**
     * Created once per TabCombState, so the initial index and offset apply only at construction;
     * later moves go through the scroll methods below.
     */
    internal val lazyListState =
        LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset)

    /**
     * [LazyListState.firstVisibleItemIndex]
     */
    val firstVisibleItemIndex: Int
        get() = lazyListState.firstVisibleItemIndex

    /**
     * [LazyListState.firstVisibleItemScrollOffset]
     */
    val firstVisibleItemScrollOffset: Int
        get() = lazyListState.firstVisibleItemScrollOffset

    /**
     * [LazyListState.animateScrollToItem]
     */
    suspend fun animateScrollToItem(index: Int = 0, scrollOffset: Int = 0) =
        lazyListState.animateScrollToItem(index, scrollOffset)

    /**
     * [LazyListState.scrollToItem]
     */
    suspend fun scrollToItem(index: Int = 0, scrollOffset: Int = 0) =
        lazyListState.scrollToItem(index, scrollOffset)
}
