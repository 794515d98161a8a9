/*
 * Animates a float Animatable to 1.0 when focused and to 0.8 otherwise with the given spec. It
 * suspends until the animation ends or is cancelled.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class ScaleAnimationCoroutine(
    @JvmField val animatable: Animatable<Float, AnimationVector1D>,
    @JvmField val focused: Boolean,
    @JvmField val animationSpec: AnimationSpec<Float>,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(if (focused) 1.0f else 0.8f, animationSpec)
    }
}
