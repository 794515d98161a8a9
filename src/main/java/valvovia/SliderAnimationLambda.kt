/*
 * Animates a float from from to to with Animatable, passing g, zero initial velocity and a
 * TaggedFunction1 built from the slider state as the block run on each frame. onAnimationEnd runs
 * after the animation returns.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.material.g
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class SliderAnimationLambda(
    private val from: Float,
    private val to: Float,
    private val onAnimationEnd: (() -> Any?)?,
    private val flag: Boolean,
    private val interactionSource: MutableFloatState,
    private val onValueChangeState: MutableFloatState,
    private val coerceJob: State<Boolean>,
    private val currentFraction: Ref.FloatRef,
    private val currentCoercedValue: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>
) {

    suspend operator fun invoke() {
        Animatable(from).animateTo(
            to,
            g,
            0f,
            TaggedFunction1(
                flag,
                interactionSource,
                onValueChangeState,
                coerceJob,
                currentFraction,
                currentCoercedValue,
                valueRange
            )
        )
        // Skipped on cancellation, because animateTo then throws CancellationException instead of
        // returning.
        onAnimationEnd?.invoke()
    }
}
