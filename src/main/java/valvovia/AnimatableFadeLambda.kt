/*
 * Suspends until the Animatable reaches its target. Variants 0, 1 and 2 fade it to 0, with variant
 * 0 taking 300 ms, and any other variant fades it to 1 over 200 ms.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] to 0 or 1; [variant] selects target and animation spec. */
class AnimatableFadeLambda(
    val animatable: Animatable<Float, *>,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> animatable.animateTo(0.0f, tween(durationMillis = 300))
            // Variants 1 and 2 behave the same and use animateTo's default animation spec.
            1 -> animatable.animateTo(0.0f)
            2 -> animatable.animateTo(0.0f)
            else -> animatable.animateTo(1.0f, tween(durationMillis = 200))
        }
    }
}
