/*
 * Runs one pager action chosen by kind: 0 animates to the previous page, 1 to the next, and any
 * other value stops the current scroll. The suppressions let this file call Compose members that
 * Kotlin visibility rules would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import androidx.compose.foundation.pager.animateToPreviousPage

class PagerScrollAction2(
    private val pagerState: PagerState,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> pagerState.animateToPreviousPage()
            1 -> pagerState.animateToNextPage()
            else -> pagerState.stopScroll()
        }
    }

}
