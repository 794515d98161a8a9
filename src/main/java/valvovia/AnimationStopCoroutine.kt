/*
 * Coroutine body that acts on an animation by variant: 0 snaps p to 1f, 1 stops o, and 2 or any
 * other value stops p.
 */
package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import kotlinx.coroutines.CoroutineScope

class AnimationStopCoroutine(
    val animation: LazyLayoutItemAnimation,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        when (variant) {
            0 -> animation.p.snapTo(1f)
            1 -> animation.o.stop()
            2 -> animation.p.stop()
            else -> animation.p.stop()
        }
    }
}
