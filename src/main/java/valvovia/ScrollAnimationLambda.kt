/*
 * Turns an animation's absolute values into step-by-step scrolls by keeping the last seen value in
 * a shared reference.
 */
package valvovia

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

// Scrolls by the distance the animation advanced since the previous frame.
class ScrollAnimationLambda(
    private val scrollScope: ScrollScope,
    private val animationLastValue: Ref.FloatRef,
    private val variant: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        when (variant) {
            0 -> {
                val floatValue = animationScope.value
                // For example, with a last value of 10 and a current value of 25, the delta is 15
                // and the view scrolls by 15.
                val delta = floatValue - animationLastValue.element
                scrollScope.scrollBy(delta)
                // Stores the animation value, not the amount the scroll consumed, so any distance
                // the scroll did not take is not retried next frame.
                animationLastValue.element = animationScope.value
            }
            else -> {
                val floatValue = animationScope.value
                val delta = floatValue - animationLastValue.element
                scrollScope.scrollBy(delta)
                animationLastValue.element = animationScope.value
            }
        }
    }
}
