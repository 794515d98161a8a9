/*
 * Runs one scroll action on a LazyListState, chosen by kind: 0 and 1 animate one item forward or
 * back, 2 and 3 jump one item without animation, 4 runs a custom scroll block, and any other value
 * jumps to the first item.
 */
package valvovia

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollLambda(private val kind: Int, private val listState: LazyListState) {
    suspend operator fun invoke() {
        when (kind) {
            // An out-of-range target index is ignored.
            0 -> try {
                listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
            } catch (e: IllegalArgumentException) {
                Unit
            }

            1 -> try {
                listState.animateScrollToItem(listState.firstVisibleItemIndex - 1)
            } catch (e: IllegalArgumentException) {
                Unit
            }

            // Nothing catches exceptions here, so any exception from this call reaches the caller.
            2 -> listState.scrollToItem(listState.firstVisibleItemIndex + 1)
            3 -> listState.scrollToItem(listState.firstVisibleItemIndex - 1)
            4 -> listState.scroll(
                block = ScrollBlockLambda(
                    2,
                    9,
                    null
                )
            )

            else -> listState.scrollToItem( 0)
        }
    }
}
