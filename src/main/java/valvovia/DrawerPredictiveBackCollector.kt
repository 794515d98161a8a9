/*
 * Feeds back-progress events into a collector that shares this drawer back state and three float
 * refs for the start offset, progress and previous fraction. A cancellation clears the state, and
 * any other exception propagates. After collection ends by any path, it may launch a follow-up
 * coroutine on scope and always closes the drawer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun DrawerPredictiveBackState.collectSwipes(
    backProgress: Flow<Any?>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    swipeEdgeMatchesDrawerGestures: Boolean,
    startOffset: Ref.FloatRef,
    progress: Ref.FloatRef,
    previousFraction: Ref.FloatRef,
) {
    try {
        backProgress.collect(
            PredictiveBackFlowCollector(
                this,
                swipeEdgeMatchesDrawerGestures,
                startOffset,
                progress,
                previousFraction
            )
        )
    } catch (e: CancellationException) {
        // Only java.util.concurrent.CancellationException is caught here. Other failures skip
        // clear() but still run the finally block.
        clear()
    } finally {
        // runs whether the gesture completed, was cancelled or failed
        if (swipeEdgeMatchesDrawer) {
            scope.launch(block = IndexedSuspendLambda(4, this, null))
        }
        // close() suspends, so it runs after the launch above has been scheduled.
        drawerState.close()
    }
}
