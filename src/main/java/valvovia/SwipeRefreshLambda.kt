/*
 * A composable that forwards all ten arguments, in order, to Accompanist's SwipeRefresh.
 * SwipeRefresh shows a pull-to-refresh indicator over content and calls onRefresh when the pull
 * passes refreshTriggerDistance.
 */
package valvovia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun SwipeRefreshLambda(
        state: SwipeRefreshState,
        onRefresh: () -> Unit,
        modifier: Modifier,
        swipeEnabled: Boolean,
        refreshTriggerDistance: Dp,
        indicatorAlignment: Alignment,
        indicatorPadding: PaddingValues,
        indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit,
        clipIndicatorToPadding: Boolean,
        content: @Composable () -> Unit) {
    // Positional order must match SwipeRefresh's parameters. swipeEnabled and
    // clipIndicatorToPadding are both Booleans, so swapping them would still compile.
    SwipeRefresh(
        state,
        onRefresh,
        modifier,
        swipeEnabled,
        refreshTriggerDistance,
        indicatorAlignment,
        indicatorPadding,
        indicator,
        clipIndicatorToPadding,
        content
    )
}
