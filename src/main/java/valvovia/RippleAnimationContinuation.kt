/*
 * Resumes RippleAnimation.animate after each suspension. It saves the delivered value, sets the
 * top bit of label and calls animate again with itself as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.ripple.RippleAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for [RippleAnimation.animate]. */
class RippleAnimationContinuation(
    val animation: RippleAnimation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return animation.animate(this)
    }
}
