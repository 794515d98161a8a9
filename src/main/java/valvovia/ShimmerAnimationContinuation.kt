/*
 * Keeps the state of a suspended shimmer start on animateShimmer: the resumed result, a state
 * label, the running TargetBasedAnimation and a Long held in start. invokeSuspend stores the
 * result, sets the sign bit of state, and calls startAnimation on the same effect with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.TargetBasedAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import one.premier.ui_core.shimmer.ShimmerEffect

/** Continuation state of the shimmer start animation. */
class ShimmerAnimationContinuation(
    @JvmField val animateShimmer: ShimmerEffect,
    continuation: Continuation<Any?>?,
) :
    ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null


    @JvmField
    var state: Int = 0


    @JvmField
    var progress: TargetBasedAnimation<*, *>? = null


    @JvmField
    var start: Ref.LongRef? = null


    public override fun invokeSuspend(proxy: Result<Any?>): Any? {
        result = proxy.value
        state =
            state or Int.MIN_VALUE


        return animateShimmer.`startAnimation$ui_core_prodRelease`(this)
    }
}
