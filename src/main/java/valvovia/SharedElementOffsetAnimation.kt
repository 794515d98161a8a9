/*
 * Suspending action that runs an offset animation on a shared element toward the target position.
 */
package valvovia

import androidx.compose.animation.SharedElement
import androidx.compose.animation.a
import androidx.compose.animation.toOffset
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope

class SharedElementOffsetAnimation(private val element: SharedElement, private val target: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        element.d.animateTo(Offset.Zero, a, toOffset(target))
        // Runs only after the suspending call returns normally, so an exception or cancellation
        // there skips it.
        element.e = true
    }
}
