/*
 * Suspends on the pull-to-refresh node's c() call and returns its result.
 */
package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

suspend fun PullToRefreshContinuation(pullToRefreshModifierNode: PullToRefreshModifierNode) =
    pullToRefreshModifierNode.c()
