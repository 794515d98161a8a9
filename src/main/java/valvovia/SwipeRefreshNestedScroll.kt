/*
 * Connects nested scrolling to a SwipeRefreshState so that vertical drags move the refresh
 * indicator and a release past a threshold starts a refresh. Upward drags are taken before the
 * child scrolls, to retract an extended indicator. Downward drags are taken only after the child
 * has used what it can, so pulling down starts the indicator only once the content can scroll no
 * further. Each accepted drag launches an offset update on the given scope, and onPreFling ends
 * the swipe and decides whether to refresh.
 */
@file:Suppress("INVISIBLE_SETTER")

package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeRefreshNestedScroll(
    val state: SwipeRefreshState,
    val coroutineScope: CoroutineScope,
    val onRefresh: () -> Unit,
) : NestedScrollConnection {
    var enabled: Boolean = false
    var refreshTriggerDistance: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y < 0 -> applyDrag(available)
            else -> Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y > 0 -> applyDrag(available)
            else -> Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The check runs before the swipe flag is cleared: with refreshTriggerDistance at 80, an
        // indicator offset of 80 or more calls onRefresh and 79 does not, and nothing is called
        // while a refresh is already running.
        if (!state.isRefreshing && state.indicatorOffset >= refreshTriggerDistance) {
            onRefresh()
        }
        state.isSwipeInProgress = false
        // Returning zero leaves the whole fling velocity to the child.
        return Velocity.Zero
    }

    fun applyDrag(available: Offset): Offset {
        when {
            available.y > 0 -> state.isSwipeInProgress = true
            // An upward drag leaves the flag unchanged unless the indicator offset already rounds
            // to 0.
            state.indicatorOffset.roundToInt() == 0 -> state.isSwipeInProgress = false
        }
        // The indicator moves by half of the dragged distance.
        val newOffset = (state.indicatorOffset + available.y * 0.5f)
            .coerceAtLeast(0f)
        // Clamping at 0 lets an upward drag consume only what the indicator still shows: with
        // offset 10 and available.y of -40, newOffset is 0, dragConsumed is -10, and -20 pixels of
        // the drag are reported as used.
        val dragConsumed = newOffset - state.indicatorOffset
        // Changes smaller than half a pixel launch nothing and consume no scroll.
        return if (abs(dragConsumed) >= 0.5f) {
            coroutineScope.launch(block = FloatSuspendLambda(dragConsumed, 6, this, null))
            Offset(0f, dragConsumed / 0.5f)
        } else {
            Offset.Zero
        }
    }
}
