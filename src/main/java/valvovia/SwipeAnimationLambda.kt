/*
 * Suspend block run with a DragScope receiver. It sets h to target and isAnimationRunning to true,
 * then animates a fresh Animatable from g's floatValue to target with animationSpec. However it
 * ends, whether by completion, exception or cancellation, it resets h to null and
 * isAnimationRunning to false. label 0 starts the animation, and label 1 handles its resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// Drag block that animates the swipeable offset to the target value.
class SwipeAnimationLambda(
    val state: SwipeableState<*>,
    val target: Float,
    val animationSpec: AnimationSpec<Float>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Receiver stored by create and read once, when the block starts.
     */
    var dragScope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SwipeAnimationLambda(state, target, animationSpec, completion as Continuation<Any?>)
        lambda.dragScope = value
        return lambda
    }

    override operator fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as DragScope, completion as Continuation<*>) as SwipeAnimationLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = dragScope as DragScope
                // Held in a FloatRef so the same mutable cell can be handed to
                // AnimationUpdateLambda together with scope.
                val previous = Ref.FloatRef()
                previous.element = state.g.floatValue
                state.h.value = target
                state.isAnimationRunning = true
                try {
                    val animatable = Animatable(previous.element)
                    // Set before starting, so a suspended animateTo resumes in branch 1.
                    label = 1
                    val outcome = suspend {
                        animatable.animateTo(target, animationSpec, block = AnimationUpdateLambda(scope, previous, 2))
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    state.h.value = null
                    state.isAnimationRunning = false
                    throw e
                }
            }

            1 -> {
                try {
                    // Cancellation or an animation failure arrives here as a failed result and is
                    // rethrown after the reset.
                    result.getOrThrow()
                } catch (e: Throwable) {
                    state.h.value = null
                    state.isAnimationRunning = false
                    throw e
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when animateTo finishes without suspending and after a successful resume.
        state.h.value = null
        state.isAnimationRunning = false
        return Unit
    }
}
