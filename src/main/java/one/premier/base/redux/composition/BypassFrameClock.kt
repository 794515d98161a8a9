package one.premier.base.redux.composition

import androidx.compose.runtime.MonotonicFrameClock

/**
 * Gap class: the frame clock of state compositions. Nothing is drawn there, so no frame is waited
 * for: each frame runs at once with the current time.
 */
internal object BypassFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        onFrame(System.nanoTime())
}
