/*
 * Runs the first frame of an animation. When invoked with a frame time, it builds an
 * AnimationScope from the animation's type converter and target value, passes that scope with the
 * frame time, duration scale, animation, state and block to b, and then stores the scope in
 * scopeRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.b
import kotlin.jvm.internal.Ref

/** First frame callback: creates the [AnimationScope] at the frame time and runs its first frame. */
class AnimationStepAction<T, V : AnimationVector>(
    val scopeRef: Ref.ObjectRef<AnimationScope<T, V>>,
    val initialValue: T,
    val animation: Animation<T, V>,
    val initialVelocity: V,
    val state: AnimationState<T, V>,
    val durationScale: Float,
    val block: AnimationScope<T, V>.() -> Unit
) : (Long) -> Unit {

    override fun invoke(frameTime: Long) {
        val typeConverter = animation.typeConverter
        val targetValue = animation.targetValue
        val onCancel = AnimationStateAction(1, state)
        // frameTime fills both time arguments, so the scope's start and last frame are this frame.
        val scope = AnimationScope(initialValue, typeConverter, initialVelocity, frameTime, targetValue, frameTime, true, onCancel)
        b(scope, frameTime, durationScale, animation, state, block)
        // The scope is stored only after b returns, so scopeRef is still unset while b runs.
        scopeRef.element = scope
    }
}
