/*
 * Plays one pulse on one of three Animatable values picked by variant: it rises linearly to 1 over
 * 100 ms, then falls to a resting level over 50 ms, with start delays of 0, 50 and 100 ms.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

public class AnimatableSequence(
    val variant: Int,
    val animatables: List<Animatable<Float, AnimationVector1D>>
) {
    public suspend fun run() {
        when (variant) {
            0 -> {
                // animateTo suspends until it finishes, so the fall starts only after the rise and
                // variant 0 ends at 150 ms.
                animatables[0].animateTo(1f, tween(100, easing = LinearEasing))
                animatables[0].animateTo(0.2f, tween(50, easing = LinearEasing))
            }
            1 -> {
                delay(50)
                animatables[1].animateTo(1f, tween(100, easing = LinearEasing))
                animatables[1].animateTo(0.6f, tween(50, easing = LinearEasing))
            }
            else -> {
                // Any variant other than 0 or 1 lands here, so the list needs at least three
                // entries.
                delay(100)
                animatables[2].animateTo(1f, tween(100, easing = LinearEasing))
                animatables[2].animateTo(0.8f, tween(50, easing = LinearEasing))
            }
        }
    }
}
