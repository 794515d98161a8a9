package valvovia

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the pager by one page if possible and reports whether a scroll was started.
 * Directions 0 and 2 scroll backward, any other value scrolls forward.
 */
internal class PagerScrollAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val direction: Int,
) : () -> Boolean {

    /**
     * Mapping: 0 and 2 scroll backward, 1 and every other value scroll forward.
     */
    override fun invoke(): Boolean = when (direction) {
        0 -> scrollBackward()
        1 -> scrollForward()
        2 -> scrollBackward()
        else -> scrollForward()
    }

    private fun scrollBackward(): Boolean =
        if (pagerState.canScrollBackward) {
            // launch returns at once, so true means a scroll was started, not that it finished.
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            true
        } else {
            // At the first page nothing is launched.
            false
        }

    private fun scrollForward(): Boolean =
        if (pagerState.canScrollForward) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            true
        } else {
            false
        }
}
