/*
 * Passes 0.0f to the given node's f.
 */
package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

internal suspend fun pullToRefreshContinuation2(node: PullToRefreshModifierNode) {
    node.f(0.0f)
}
