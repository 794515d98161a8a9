/*
 * Holds reusable lambda values: a navigation entry body that draws nothing, a swipe-refresh
 * indicator that forwards its state and offset to SwipeRefreshIndicator, and a four-argument
 * listener.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object ComposableLambdas3 {
    val navigationEntryContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val swipeRefreshIndicator: @Composable (
        state: SwipeRefreshState,
        refreshingOffset: Dp,
    ) -> Unit = { s, refreshingOffset ->
        SwipeRefreshIndicator(s, refreshingOffset)
    }

    /**
     * Ignores all four arguments and returns Unit, so it reacts to nothing.
     */
    val noOpListener: Function4<Any, Any, Any?, Boolean, Unit> = { _, _, _, _ -> }
}
