/*
 * Wraps a targeted fling so that, once the fling ends, a pager left within 0.001 of a page
 * boundary is snapped exactly onto its current page. Every other FlingBehavior member delegates to
 * the wrapped behavior.
 */
package valvovia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
class PagerTargetedFling(
    private val flingBehavior: TargetedFlingBehavior,
    private val pagerState: PagerState,
) : FlingBehavior by flingBehavior {

    override suspend fun ScrollScope.performFling(
        initialVelocity: Float,
    ): Float {
        val remaining = with(flingBehavior) {
            // The empty callback discards updates about the remaining distance, and only the
            // leftover velocity is kept.
            performFling(
                initialVelocity,
                { _ -> },
            )
        }

        // An offset of 0.0004 triggers the snap, while offsets of exactly 0 or 0.002 leave the
        // pager where it is.
        if (pagerState.currentPageOffsetFraction != 0f &&
            abs(pagerState.currentPageOffsetFraction) < 0.001
        ) {
            pagerState.requestScrollToPage(pagerState.currentPage)
        }

        return remaining
    }
}
