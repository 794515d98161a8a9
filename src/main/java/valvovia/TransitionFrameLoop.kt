/*
 * Drives a transition on every frame until the scope is cancelled. The duration scale is read once
 * before the loop. Each pass builds a fresh frame callback and suspends until the next frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal object TransitionFrameLoop {

    suspend operator fun invoke(scope: CoroutineScope, transition: Transition<*>) {
        val durationScale = scope.coroutineContext.durationScale
        while (scope.isActive) {
            val frame = TransitionFrameCallback(transition, durationScale)
            withFrameNanos(frame)
        }
    }
}
