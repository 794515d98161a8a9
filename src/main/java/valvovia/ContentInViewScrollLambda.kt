/*
 * Suspending block that scrolls content into view inside a NestedScrollScope. It asks the node for
 * the scroll delta toward targetOffset, seeds animationState with it, then suspends in
 * animateToZero with two frame callbacks. The label field tracks progress: 0 is first entry and 1
 * is resumption after animateToZero. Any other value is rejected.
 */
package valvovia

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.Job

class ContentInViewScrollLambda(
    val animationState: UpdatableAnimationState,

    val node: ContentInViewNode,

    val spec: BringIntoViewSpec,

    val targetOffset: Long,

    val job: Job,
    completion: Continuation<Any?>?

) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run; set to 1 just before animateToZero so a later resume skips the
     * setup.
     */
    var label = 0
    /**
     * Scope given through create; invokeSuspend reads it back as a NestedScrollScope.
     */
    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val contentInViewScrollLambda = ContentInViewScrollLambda(
            animationState, node, spec, targetOffset, job, completion as Continuation<Any?>
        )
        contentInViewScrollLambda.receiver = value

        return contentInViewScrollLambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {

        return (create(value as NestedScrollScope, completion as Continuation<*>) as ContentInViewScrollLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        val coroutineSuspended = COROUTINE_SUSPENDED

        when {

            // Resumption path. A failure from animateToZero is rethrown by getOrThrow; a success
            // just finishes.
            label != 0 -> {
                if (label == 1) {
                    result.getOrThrow()
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }

            else -> {

                result.getOrThrow()

                val scope = receiver as NestedScrollScope

                // The delta is written into animationState before animating, so the animation
                // starts from that distance.
                val delta = node.calculateScrollDelta(spec, targetOffset)

                animationState.value = delta

                val beforeFrame = BeforeFrameLambda(node, animationState, job, scope)

                val afterFrame = AfterFrameLambda(node, animationState, spec, 8)

                // Set before the call because animateToZero may suspend and later resume this
                // object.
                label = 1

                // Suspension is passed up unchanged; an immediate result falls through to return
                // Unit.
                if (animationState.animateToZero(beforeFrame, afterFrame, this) === coroutineSuspended) {
                    return coroutineSuspended
                }

            }
        }

        return Unit
    }
}
