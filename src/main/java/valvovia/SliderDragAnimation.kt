/*
 * Suspending drag body that animates one float from a start value toward a target, beginning at a
 * given velocity. A FloatRef starting at the start value and the drag scope are handed to
 * AnimationUpdateLambda, which runs on each animation frame.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SliderKt
import kotlin.jvm.internal.Ref

/** Drags from [startValue] to [targetValue] with an animation that starts at [velocity]. */
class SliderDragAnimation(
    val startValue: Float,
    val targetValue: Float,
    val velocity: Float,
) : suspend (DragScope) -> Unit {

    override suspend fun invoke(dragScope: DragScope) {
        // The FloatRef is passed by reference, so the per-frame block shares it across frames.
        val ref = Ref.FloatRef()
        ref.element = startValue
        val animatable = Animatable(ref.element)
        // animateTo suspends until the value reaches targetValue or the coroutine is cancelled.
        @Suppress("UNCHECKED_CAST")
        animatable.animateTo(
            targetValue,
            SliderKt.g,
            velocity,
            AnimationUpdateLambda(dragScope, ref, 1) as Animatable<Float, AnimationVector1D>.() -> Unit,
        )
    }
}
