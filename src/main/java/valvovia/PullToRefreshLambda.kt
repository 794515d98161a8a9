/*
 * A suspend lambda over a PullToRefreshModifierNode. Mode 0 syncs the state with the drag offset;
 * any other mode calls c() when not refreshing, or else animates to the threshold.
 */
package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import kotlinx.coroutines.CoroutineScope

public final class PullToRefreshLambda(
    private val node: PullToRefreshModifierNode,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                if (!node.state.isAnimating) {
                    // Snaps to verticalOffset divided by e(); e.g. an offset of 60 over 120 snaps
                    // to 0.5.
                    node.state.snapTo(node.verticalOffset / node.e())
                }
            }
            else -> {
                if (!node.isRefreshing) {
                    node.c()
                } else {
                    node.animateToThreshold()
                }
            }
        }
    }
}
