/*
 * Drives frame-synced auto-scrolling of a LazyListState in an endless loop that ends only when the
 * calling coroutine is cancelled. frameState carries the previous frame time from one frame to the
 * next, and 0 means no frame has been seen yet.
 */
package valvovia

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class AutoScrollLambda(
    private val paused: Boolean,
    private val reverse: Boolean,
    private val speed: Float,
    private val listState: LazyListState,
    private val frameState: MutableState<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused, and the base speed is fixed at 120.
        runAutoScroll(paused, reverse, 120f, speed, listState, frameState)
    }

    companion object {
        // Scrolls the list by the distance covered since the previous frame, then waits for the next frame again.
        @JvmStatic
        suspend fun runAutoScroll(
            paused: Boolean,
            reverse: Boolean,
            baseSpeed: Float,
            speed: Float,
            listState: LazyListState,
            frameState: MutableState<Long>,
        ) {
            while (true) {
                val frameTimeNanos = withFrameNanos { it }
                // On the first frame only the time is recorded, so the list does not jump by the
                // time elapsed since zero.
                if (frameState.value != 0L) {
                    // Gaps between frames are capped at 50 ms
                    val elapsedNanos = (frameTimeNanos - frameState.value).coerceAtMost(50000000L)
                    if (!paused && !reverse) {
                        // Example: speed 1 over a 16 ms gap scrolls 120 × 1 / 1000 × 16 = 1.92 px.
                        // Both flags are fixed, so if either is set the loop only tracks time.
                        listState.scrollBy(baseSpeed * speed / 1000f * (elapsedNanos / 1E06f))
                    }
                }
                frameState.value = frameTimeNanos
            }
        }
    }
}
