package valvovia

import androidx.compose.foundation.lazy.LazyListState

// Scroll operations on a lazy list, selected by the task id.
private suspend fun LazyListState.lazyListScrollTask(taskId: Int, index: Int, offset: Int) {
    when (taskId) {

        0 -> {
            animateScrollToItem(index)
        }

        // Jumps to the item only when the user is not scrolling and it is not already first.
        1 -> {
            if (!isScrollInProgress) {
                if (firstVisibleItemIndex != index) {
                    scrollToItem(index)
                }
            }
        }

        2 -> {
            if (firstVisibleItemIndex != index) {
                scrollToItem(index)
            }
        }

        3 -> {
            snapToItemIndexInternal(offset, index, true)
        }

        else -> {
            scrollToItem(index)
        }
    }
}
