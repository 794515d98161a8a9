/*
 * Animates the pager to a page and fractional offset inside a scroll scope that the caller already
 * holds. It wraps that scope together with the pager state as a lazy layout scroll scope.
 */
package valvovia

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateScrollToPage

class PagerScrollToPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val pageOffset: Float,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend fun scrollToPage(scrollScope: ScrollScope) {
        val scope = LazyLayoutScrollScope(this.pagerState, scrollScope)
        // Built from the same pager state and passed as the last argument of animateScrollToPage.
        val dispatcher = CallbackDispatcher3(this.pagerState, 18)
        scope.animateScrollToPage(this.page, this.pageOffset, this.animationSpec, dispatcher)
    }
}
