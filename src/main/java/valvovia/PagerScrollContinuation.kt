package valvovia

import androidx.compose.foundation.pager.PagerState

/**
 * Delegates coroutine continuation for pager scroll animation.
 */
internal class PagerScrollContinuation(private val state: PagerState) {

    suspend fun resume(result: Any?): Any? {
        // Ignores the resumed result and always scrolls to the first page.
        return state.animateScrollToPage(0)
    }
}
