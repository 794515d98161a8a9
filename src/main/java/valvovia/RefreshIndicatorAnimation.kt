package valvovia

import androidx.compose.animation.core.animate
import androidx.compose.material.pullrefresh.PullRefreshState
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Moves a refresh indicator: 0 animates a swipe-refresh offset to [target],
 * 1 snaps it by [target], anything else animates a pull-refresh position to [target].
 */
class RefreshIndicatorAnimation(
    val target: Float,
    val variant: Int,
    val state: Any,
) : suspend () -> Any? {
    /**
     * The type of state must match variant: 0 and 1 expect SwipeRefreshState, and anything else
     * expects PullRefreshState. A mismatch throws ClassCastException.
     */
    override suspend fun invoke(): Any? = when (variant) {
        0 -> (state as SwipeRefreshState)._indicatorOffset.animateTo(target)
        1 -> {
            val swipeState = state as SwipeRefreshState
            // Here target is a delta, not a destination. For example, an offset of 40 with a
            // target of -10 snaps to 30.
            swipeState._indicatorOffset.snapTo(swipeState._indicatorOffset.value + target)
            Unit
        }
        else -> {
            val pullState = state as PullRefreshState
            // Each animated value is handed to RefreshStateLambda together with pullState.
            animate(pullState._position, target, block = RefreshStateLambda(pullState, 24))
            Unit
        }
    }
}
