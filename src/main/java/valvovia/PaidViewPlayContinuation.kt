/*
 * Continuation object for the view's suspending play. stateBits and the paidView slot hold its
 * progress, and invokeSuspend stores the resumed value and calls play again with this object so
 * that it can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.tvis.views.VPaidView

class PaidViewPlayContinuation(
    @JvmField val view: VPaidView,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var stateBits: Int = 0
    @JvmField
    var paidView: VPaidView? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit marks a resumed call
        stateBits = stateBits or Int.MIN_VALUE
        return view.play(this)
    }
}
