/*
 * Per-frame callback that turns a snapping fling animation's value into scroll steps. lastOffset
 * holds the value already applied, so each frame scrolls only the difference and then advances
 * lastOffset. mode picks between stepping through SnapFlingBehaviorKt.a and calling scrollBy
 * directly with a shortfall check.
 */
package valvovia

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapFlingAction(
    val snapThreshold: Float,
    val lastOffset: Ref.FloatRef,
    val scrollScope: ScrollScope,
    val onScrolled: (Float) -> Unit,
    val mode: Int,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(
        animationScope: AnimationScope<Float, AnimationVector1D>,
    ) {
        when (mode) {
            0    -> {
                // Once the value's magnitude reaches the threshold's, the last step goes to the
                // value returned by SnapFlingBehaviorKt.b and the animation is cancelled, so no
                // further frames run.
                if (abs(animationScope.value) >= abs(snapThreshold)) {
                    val targetValue = SnapFlingBehaviorKt.b(animationScope.value, snapThreshold)
                    val delta = targetValue - lastOffset.element
                    SnapFlingBehaviorKt.a(
                        animationScope,
                        scrollScope,
                        onScrolled,
                        delta,
                    )
                    animationScope.cancelAnimation()
                    lastOffset.element = targetValue
                } else {
                    // Below the threshold the frame scrolls the plain difference: lastOffset 40
                    // and value 55 give a step of 15.
                    val delta = animationScope.value - lastOffset.element
                    SnapFlingBehaviorKt.a(
                        animationScope,
                        scrollScope,
                        onScrolled,
                        delta,
                    )
                    lastOffset.element = animationScope.value
                }
            }
            else -> {
                val targetValue = SnapFlingBehaviorKt.b(animationScope.value, snapThreshold)
                val delta = targetValue - lastOffset.element
                // If the animation can't be performed, cancel the animation since it can't be fulfilled
                val consumed = try {
                    scrollScope.scrollBy(delta)
                } catch (e: CancellationException) {
                    animationScope.cancelAnimation()
                    0f
                }
                onScrolled(consumed)
                val loss = delta - consumed
                // Stop when the delta was not fully consumed or the target value was not reached
                if (abs(loss) > 0.5f || targetValue != animationScope.value) {
                    animationScope.cancelAnimation()
                }
                // Advancing by consumed rather than targetValue keeps lastOffset on what was
                // actually scrolled. A step of 10 with 7 consumed adds 7, and its loss of 3 is
                // over 0.5, so the animation has already been cancelled.
                lastOffset.element += consumed
            }
        }
    }
}
